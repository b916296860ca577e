/*
 * Lists picked-up writers in a RecyclerView, each row with a circular thumbnail, a name, a clip
 * count, a follow control and up to four news photos. Two pieces of state are kept: the item list,
 * set by setItems or extended by insertItems, and a set of writer codes shown as clipped, filled
 * by addClipCodes and updated by setClipped when a follow control is clicked. Each bind reads
 * both, so a clip state set from one row shows again whenever that writer's row is bound later.
 * Clicks on a row, a news photo or the follow control go to the three listeners passed in.
 */
package press.laurier.app.writer.adapter

import android.content.Context
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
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
import press.laurier.app.list.customview.SquareImageView
import press.laurier.app.list.model.News
import press.laurier.app.writer.model.PickupWriterListItem
import press.laurier.app.writer.model.Writer

/**
 * 選ばれたライター向けのアダプター。
 */
abstract class PickupWriterListItemAdapter<I : PickupWriterListItem<C, K, W>, C : Writer.WriterCode, K: Writer.WriterKey<C>, W : Writer<C, K>>(
        private val context : Context,
        private val itemClickListener: SelectionListener<I>,
        private val newsClickListener: SelectionListener<News>,
        private val clipListener: ToggleListener<I>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by getItemCount and getItem; it should change only together with a notify
     * call.
     */
    private val items : MutableList<I> = ArrayList()

    /**
     * Codes of writers shown as clipped; membership, not item order, decides each follow control's
     * state, so a code stays here even when the item list is replaced.
     */
    private val clipCodes : HashSet<C> = HashSet()

    private val requestOptions : RequestOptions = RequestOptions()
            .placeholder(R.drawable.noimg_thumb)
            .circleCrop()


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever makes a PickupWriterItemViewHolder,
        // whatever the viewType.
        bindItem(getItem(position), holder as PickupWriterItemViewHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.view_pickup_writer_list_item, parent, false)
        return PickupWriterItemViewHolder(view)
    }

    private fun bindItem(item: I, holder: PickupWriterItemViewHolder) {
        // サムネイル
        Glide.with(context)
                .load(item.writer.image)
                .apply(requestOptions)
                .into(holder.thumbnail)
        // クリック
        holder.container.setOnClickListener {
            itemClickListener.onSelect(item)
        }
        // 名前
        holder.name.text = item.writer.name
        // クリップ数
        holder.clipCount.text = item.writer.clipCount
        // The clip state comes from clipCodes, not from the item, so it survives rebinding and
        // recycling.
        holder.followView.apply {
            setClip(clipCodes.contains(item.writer.code))
            setOnClickListener {
                // The set is updated before the listener is told, so a rebind caused by the
                // listener already shows the new state.
                setClipped(item.writer.code, isChecked)
                clipListener.onToggle(item, isChecked)
            }
        }
        // ニュース写真
        bindNews(item, holder)
    }

    private fun getItem(position: Int) : I {
        return items[position]
    }


    /**
     * Fills four news slots from item.news in order, slot n showing news[n-1], and entries past
     * the fourth are not shown; with 2 entries, slots 3 and 4 are cleared and slots 1 and 2 load
     * news[0] and news[1].
     */
    private fun bindNews(item: I, holder: PickupWriterItemViewHolder) {
        val size = item.news.size

        // 角丸
        val radius = context.resources.getDimensionPixelSize(R.dimen.pickup_writer_list_border_radius)

        // 上段左
        holder.newsImage1.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The rectangle runs past the view's top and right edges by radius, so only the
                // bottom-left corner is rounded; with radius 8 and a width of 100 it spans 0 to
                // 108 across and starts at -8, leaving the top and right corners outside the view.
                outline.setRoundRect(0, -radius, view.width + radius, view.height, radius.toFloat())
            }
        }
        // The outline only trims the drawing once clipToOutline is set; without it the image keeps
        // square corners.
        holder.newsImage1.clipToOutline = true
        // Only the first four news entries are shown; slots at or past size are cleared, so that a
        // reused row keeps no picture, late load or listener of the writer it showed before.
        listOf(holder.newsImage1, holder.newsImage2, holder.newsImage3, holder.newsImage4).drop(size).forEach {
            Glide.with(context).clear(it)
            it.setOnClickListener(null)
        }
        if (size > 0) {
            Glide.with(context)
                    .load(item.news[0].image)
                    .into(holder.newsImage1)

            // The lambda captures this item; on a recycled row it is replaced on the next bind or
            // cleared by the loop above.
            holder.newsImage1.setOnClickListener {
                newsClickListener.onSelect(item.news[0])
            }
        }

        // 上段右
        if (size > 1) {
            Glide.with(context)
                    .load(item.news[1].image)
                    .into(holder.newsImage2)

            holder.newsImage2.setOnClickListener {
                newsClickListener.onSelect(item.news[1])
            }
        }
        // 下段左
        if (size > 2) {
            Glide.with(context)
                    .load(item.news[2].image)
                    .into(holder.newsImage3)

            holder.newsImage3.setOnClickListener {
                newsClickListener.onSelect(item.news[2])
            }
        }
        // 下段右
        holder.newsImage4.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Mirrors the first slot: shifted up and left past the view's edges, so only the
                // bottom-right corner is rounded.
                outline.setRoundRect(-radius, -radius, view.width, view.height, radius.toFloat())
            }
        }
        holder.newsImage4.clipToOutline = true

        if (size > 3) {
            Glide.with(context)
                    .load(item.news[3].image)
                    .into(holder.newsImage4)

            holder.newsImage4.setOnClickListener {
                newsClickListener.onSelect(item.news[3])
            }
        }
    }


    /**
     * クリップ情報を追加/更新する。
     *
     * @param clipInfoList クリップ情報一覧。
     */
    fun addClipCodes(clipInfoList : List<C>) {
        // Adds codes and removes none, so a code stays clipped until setClipped removes it; adding
        // a code already present changes nothing, and every row is rebound to show the new states.
        clipCodes.addAll(clipInfoList)
        notifyDataSetChanged()
    }

    /**
     * Replaces all items but keeps clipCodes, so clip states carry over to the new list.
     */
    fun setItems(itemList : List<I>) {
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

    /**
     * クリップ状態を指定する。
     *
     * @param code ライターコード。
     * @param isClip クリップ状態。
     */
    fun setClipped(code : C, isClip : Boolean) {
        // Changes only the set and notifies nothing, so a row shows the new state the next time it
        // is bound; adding a code already present or removing an absent one leaves the set as it
        // was.
        if (isClip) clipCodes.add(code)
        else clipCodes.remove(code)
    }


    /**
     * 選ばれたライター表示用ビューホルダ。
     */
    class PickupWriterItemViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.profile_container)
        lateinit var container : ViewGroup

        @BindView(R.id.profile_thumb)
        lateinit var thumbnail : ImageView

        @BindView(R.id.profile_name)
        lateinit var name : TextView

        @BindView(R.id.writer_profile_clip_count)
        lateinit var clipCount : TextView

        @BindView(R.id.writer_follow)
        lateinit var followView : EditorListFollowView

        @BindView(R.id.writer_news_img_1)
        lateinit var newsImage1 : SquareImageView

        @BindView(R.id.writer_news_img_2)
        lateinit var newsImage2 : SquareImageView

        @BindView(R.id.writer_news_img_3)
        lateinit var newsImage3 : SquareImageView

        @BindView(R.id.writer_news_img_4)
        lateinit var newsImage4 : SquareImageView

        /**
         * Runs at construction, so all lateinit view fields are set before bindItem reads them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
