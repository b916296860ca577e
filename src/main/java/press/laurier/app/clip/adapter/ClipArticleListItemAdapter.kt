/*
 * Feeds a RecyclerView of clipped articles: each row shows title, author, pr text, a thumbnail
 * loaded with Glide, a membership-limited marker and a clip toggle with its count. Rows are split
 * into two view types by isContentEnabled, and only enabled rows get a row click that reaches the
 * SelectionListener. The set selectedNewscodes holds the clipped state that each toggle shows.
 * setItems, appendItems and setClipped all write to it and every bind reads it, so a toggle tap
 * updates the set first and then informs the ToggleListener.
 */
package press.laurier.app.clip.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import press.laurier.app.R
import press.laurier.app.application.callback.SelectionListener
import press.laurier.app.application.callback.ToggleListener
import press.laurier.app.application.ui.visible
import press.laurier.app.clip.model.ClipArticleListItem
import press.laurier.app.list.customview.ArticleListClipView

/**
 * クリップ済み記事一覧表示で使用するアダプタ
 */
class ClipArticleListItemAdapter(
        private val mContext: Context,
        private val mArticleListener: SelectionListener<ClipArticleListItem>,
        private val mClipListener: ToggleListener<ClipArticleListItem>
) : RecyclerView.Adapter<ClipArticleListItemAdapter.ClipArticleListItemViewHolder>() {

    private val items = ArrayList<ClipArticleListItem>()

    /**
     * Newscodes currently shown as clipped; it is filled from each loaded item and changed only by
     * setClipped, so codes from earlier loads stay here across setItems.
     */
    private val selectedNewscodes = mutableSetOf<String>()

    private val requestOptions = RequestOptions()
            .placeholder(R.drawable.noimg_thumb)
            .centerCrop()

    private fun registerNewscodes(list: List<ClipArticleListItem>) {
        list.forEach {
            selectedNewscodes.add(it.newscode)
        }
    }

    private fun bindItem(item: ClipArticleListItem, holder: ClipArticleListItemViewHolder) {
        holder.title.text = item.title
        holder.author.text = item.author
        holder.pr.text = item.pr
        // The checked state comes from the set, not from the item, so changes made through
        // setClipped survive rebinding.
        holder.clip.bindClip(item.clipCount, selectedNewscodes.contains(item.newscode))
        holder.limited.visible(item.isMembershipLimited)
        // On a tap the listener reads the toggle's checked state and records it in the set before
        // the ToggleListener is told.
        holder.clip.setOnClickListener { _ ->
            setClipped(item.newscode, holder.clip.isChecked)
            mClipListener.onToggle(item, holder.clip.isChecked)
        }
        Glide.with(mContext)
                .load(item.thumb)
                .apply(requestOptions)
                .into(holder.thumb)
    }

    private fun getItem(position: Int) = items[position]

    override fun onBindViewHolder(holder: ClipArticleListItemViewHolder, position: Int) {
        val item = getItem(position)
        // Holders are reused only within one view type, so a disabled row never carries a row
        // click listener left over from an enabled one.
        if (getItemViewType(position) == CONTENT_ENABLE_VIEW_TYPE) {
            holder.itemView.setOnClickListener { _ ->
                mArticleListener.onSelect(item)
            }
        }
        bindItem(item, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClipArticleListItemViewHolder {
        val layoutInflater = LayoutInflater.from(mContext)
        val view = layoutInflater.inflate(R.layout.view_article_list_item, parent, false)
        return ClipArticleListItemViewHolder(view)
    }

    fun setItems(itemList: List<ClipArticleListItem>) {
        items.clear()
        items.addAll(itemList)
        registerNewscodes(itemList)
        notifyDataSetChanged()
    }

    /**
     * total is the adapter position where the new rows start and must equal the item count before
     * this call; for example, with 20 rows, appending 10 with total 20 notifies positions 20 to
     * 29.
     */
    fun appendItems(itemList: List<ClipArticleListItem>, total: Int) {
        items.addAll(itemList)
        registerNewscodes(itemList)
        notifyItemRangeInserted(total, itemList.size)
    }

    fun setClipped(newscode: String, clipped: Boolean) {
        if (clipped) {
            selectedNewscodes.add(newscode)
        } else {
            selectedNewscodes.remove(newscode)
        }
        // Redraws every row because the toggle for this newscode may be at any position, or at
        // several.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item.isContentEnabled) CONTENT_ENABLE_VIEW_TYPE else CONTENT_DISABLE_VIEW_TYPE
    }

    class ClipArticleListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.article_list_thumb)
        lateinit var thumb: ImageView

        @BindView(R.id.article_list_title)
        lateinit var title: TextView

        @BindView(R.id.article_list_author)
        lateinit var author: TextView

        @BindView(R.id.article_list_pr)
        lateinit var pr: TextView

        @BindView(R.id.article_list_limited)
        lateinit var limited: ImageView

        @BindView(R.id.article_list_clip)
        lateinit var clip: ArticleListClipView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    companion object {
        private const val CONTENT_ENABLE_VIEW_TYPE = 1
        private const val CONTENT_DISABLE_VIEW_TYPE = 2
    }
}
