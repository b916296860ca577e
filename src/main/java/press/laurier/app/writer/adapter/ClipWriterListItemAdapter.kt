/*
 * Shows a RecyclerView list of clip writers, each row with a name, a last published time, a
 * circular thumbnail and a follow control. Rows come from the adapter's own item list, which
 * replaceItems swaps wholesale and insertItems extends. Each bind reads the item at the requested
 * position and wires its clicks to the selection and toggle listeners given at construction. Row
 * views are looked up through ButterKnife when each view holder is made, so the inflated layout
 * must hold every bound id.
 */
package press.laurier.app.writer.adapter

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
import press.laurier.app.list.customview.EditorListFollowView
import press.laurier.app.writer.model.ClipWriterListItem
import press.laurier.app.writer.model.Writer

/**
 * クリップライター向けのアダプター。
 */
abstract class ClipWriterListItemAdapter<I : ClipWriterListItem<C, K, W>, C : Writer.WriterCode, K: Writer.WriterKey<C>, W : Writer<C, K>>(
        private val mContext : Context,
        private val mItemClickListener: SelectionListener<I>,
        private val mClipClickListener : ToggleListener<I>
) : RecyclerView.Adapter<ClipWriterListItemAdapter.ClipWriterListItemViewHolder>() {


    /**
     * Backing list for every position; getItemCount and getItem both read it, so it should change
     * only together with a notify call.
     */
    private val items : MutableList<I> = ArrayList()

    /**
     * Built once and reused for each thumbnail load: the placeholder drawable shows until the
     * image arrives, and circleCrop crops the image to a circle.
     */
    private val requestOptions : RequestOptions = RequestOptions()
            .placeholder(R.drawable.noimg_thumb)
            .circleCrop()

    /**
     * Sets every view of a possibly recycled holder again, so no text, image or listener of its
     * earlier item stays visible; the listeners capture this item, not the position.
     */
    private fun bind(item: I, holder: ClipWriterListItemViewHolder) {
        // クリック
        holder.container.setOnClickListener { mItemClickListener.onSelect(item) }
        // 名前
        holder.name.text = item.writer.name
        // 最終公開日時
        holder.lastPublishedTime.text = item.lastPublishedTime
        // サムネイル
        Glide.with(mContext)
                .load(item.writer.image)
                .apply(requestOptions)
                .into(holder.thumbnail)
        // フォロー
        holder.followView.apply {
            // Every row in this list is shown as clipped, whatever the item holds.
            setClip(true)
            // isChecked is read when the click fires, not when the row is bound.
            setOnClickListener { mClipClickListener.onToggle(item, isChecked) }
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 until items.size.
     */
    private fun getItem(position: Int) : I {
        return items[position]
    }

    override fun onBindViewHolder(holder: ClipWriterListItemViewHolder, position: Int) {
        bind(getItem(position), holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClipWriterListItemViewHolder {
        val inflater = LayoutInflater.from(mContext)
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the layout params from the XML are kept.
        val view = inflater.inflate(R.layout.view_clip_writer_list_item, parent, false)
        return ClipWriterListItemViewHolder(view)
    }


    /**
     * Replaces the whole list, and an empty list empties the view; notifyDataSetChanged rebinds
     * all visible rows without item animations.
     */
    fun replaceItems(itemList : List<I>) {
        items.clear()
        items.addAll(itemList)
        notifyDataSetChanged()
    }

    /**
     * アイテムを途中から追加する。
     *
     * @param itemList 追加アイテム。
     * @param startPosition 追加開始位置。
     */
    fun insertItems(itemList : List<I>, startPosition : Int) {
        // New items always go at the end of the list; startPosition is only passed on to
        // notifyItemRangeInserted, with the number of items added.
        items.addAll(itemList)
        notifyItemRangeInserted(startPosition, itemList.size)
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * The fields are lateinit, so reading one before ButterKnife.bind would throw; binding in init
     * sets them before any bind call.
     */
    class ClipWriterListItemViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.profile_container)
        lateinit var container : ViewGroup

        @BindView(R.id.writer_thumb)
        lateinit var thumbnail : ImageView

        @BindView(R.id.writer_name)
        lateinit var name : TextView

        @BindView(R.id.writer_last_published_time)
        lateinit var lastPublishedTime : TextView

        @BindView(R.id.writer_follow)
        lateinit var followView : EditorListFollowView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
