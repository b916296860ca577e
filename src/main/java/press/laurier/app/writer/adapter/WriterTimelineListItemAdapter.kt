/*
 * Binds WriterTimelineListItem entries into view_timeline_list_item rows for a RecyclerView, with
 * subclasses fixing the generic types. Callers fill the backing list through setItems or
 * appendItems, and onBindViewHolder passes each position's item to bindItem. bindItem fills the
 * ButterKnife-bound views of the holder and loads the writer avatar and the article image with
 * Glide. It also wires two click targets: the whole row reports the item to mItemClickListener and
 * logs a category tap, while the profile container reports only the writer to mWriterListener. The
 * article thumbnail is clipped to the shape given by RoundOutlineProvider.
 */
package press.laurier.app.writer.adapter

import android.content.Context
import android.graphics.Outline
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import app.analytics.AnalyticsTracker

import press.laurier.app.R
import press.laurier.app.application.callback.SelectionListener
import press.laurier.app.writer.model.Writer
import press.laurier.app.writer.model.WriterTimelineListItem

abstract class WriterTimelineListItemAdapter<I : WriterTimelineListItem<C, K, W>, C : Writer.WriterCode, K : Writer.WriterKey<C>, W : Writer<C, K>>(private val mContext: Context, private val mItemClickListener : SelectionListener<I>, private val mWriterListener : SelectionListener<W>) : RecyclerView.Adapter<WriterTimelineListItemAdapter.WriterTimelineItemListViewHolder>() {
    /**
     * The only data source: getItemCount, onBindViewHolder, setItems and appendItems all read or
     * change this list.
     */
    private val items = mutableListOf<I>()

    /**
     * Holders are recycled, so every view is set on each bind, and both branches below set pr and
     * category visibility so a row never keeps a previous item's state.
     */
    private fun bindItem(item:I, writerTimelineItemListViewHolder: WriterTimelineItemListViewHolder) {
        writerTimelineItemListViewHolder.itemView.setOnClickListener {
            // adapterPosition is read when the tap happens, not at bind time, so it reflects the
            // row's current place in the list.
            AnalyticsTracker.getInstance(mContext).trackCategoryTap(writerTimelineItemListViewHolder.adapterPosition, item.category)
            mItemClickListener.onSelect(item)
        }
        // TextUtils.isEmpty is true for both null and "", so an empty image string skips the
        // network load and shows noimg_thumb directly, cropped to a circle like a real avatar.
        val defaultWriterImageRequestOption = RequestOptions().placeholder(R.drawable.noimg_thumb).fallback(R.drawable.noimg_thumb).circleCrop()

         if (!TextUtils.isEmpty(item.writer.image)) {
            Glide.with(mContext).load(item.writer.image).apply(defaultWriterImageRequestOption).into(writerTimelineItemListViewHolder.writerThumb)
        } else {
            Glide.with(mContext).load(R.drawable.noimg_thumb).apply(defaultWriterImageRequestOption).into(writerTimelineItemListViewHolder.writerThumb)
        }
          // This container has its own listener and takes the taps inside it, so they report only
          // the writer, while taps elsewhere in the row reach the itemView listener.
          writerTimelineItemListViewHolder.container.setOnClickListener { mWriterListener.onSelect(item.writer )}
        writerTimelineItemListViewHolder.writerName.text = item.writer.name
         writerTimelineItemListViewHolder.writerDate.text = item.newsdate

        writerTimelineItemListViewHolder.title.text = item.title
        writerTimelineItemListViewHolder.clipCount.text = item.clipCount
        // GONE, not INVISIBLE, so the badge takes no space when the item is not membership
        // limited.
        writerTimelineItemListViewHolder.membershipLimited.visibility = if (item.isMembershipLimited) View.VISIBLE else View.GONE
        // A non-empty pr label replaces the category: exactly one of the two text views is visible
        // per row.
        if (!TextUtils.isEmpty(item.pr)) {
            writerTimelineItemListViewHolder.pr.visibility = View.VISIBLE
            writerTimelineItemListViewHolder.pr.text = item.pr
            writerTimelineItemListViewHolder.category.visibility = View.GONE
        } else {
            writerTimelineItemListViewHolder.pr.visibility = View.GONE
            writerTimelineItemListViewHolder.category.visibility = View.VISIBLE
            writerTimelineItemListViewHolder.category.text = item.category
        }
        val resources = mContext.resources
        // Pixel value from the dimen resource, used as the corner radius of the outline.
        val borderRadius = resources.getDimensionPixelSize(R.dimen.timeline_article_list_border_radius)
        writerTimelineItemListViewHolder.thumb.setOutlineProvider(RoundOutlineProvider(borderRadius))
        // The same options instance is reused for the article thumbnail
        defaultWriterImageRequestOption.placeholder(R.drawable.noimg_first_item).fallback(R.drawable.noimg_first_item).centerCrop()
        // Without clipping to the outline, the rounded outline would only shape shadows and the
        // image would still draw square corners.
        writerTimelineItemListViewHolder.thumb.setClipToOutline(true)
        if (!TextUtils.isEmpty(item.image)) {
            Glide.with(mContext).load(item.image).apply(defaultWriterImageRequestOption).into(writerTimelineItemListViewHolder.thumb)
        } else {
            Glide.with(mContext).load(R.drawable.noimg_first_item).apply(defaultWriterImageRequestOption).into(writerTimelineItemListViewHolder.thumb)
        }
    }

    override fun onBindViewHolder(holder: WriterTimelineItemListViewHolder, position: Int) {
        bindItem(items[position], holder)
    }

    /**
     * The rectangle starts radius pixels above the view. With radius 8 on a 100x60 view it spans y
     * from -8 to 60, so the top arcs fall outside the view and only the bottom corners are visibly
     * rounded.
     */
    private class RoundOutlineProvider(var radius : Int) : ViewOutlineProvider() {

        override fun getOutline(view : View, outline : Outline) {
            // Starts above the view so only the bottom corners appear rounded
            outline.setRoundRect(0, -radius, view.width, view.height, radius.toFloat())
        }
    }

    /**
     * Fields are lateinit and filled by ButterKnife in init; reading any of them before binding
     * throws.
     */
    class WriterTimelineItemListViewHolder(listView : View) : RecyclerView.ViewHolder(listView) {

        @BindView(R.id.profile_container)
        lateinit var container : LinearLayout

        @BindView(R.id.profile_thumb)
        lateinit var writerThumb : ImageView
        @BindView(R.id.profile_name)
        lateinit var writerName : TextView
        @BindView(R.id.profile_date)
        lateinit var writerDate : TextView
        @BindView(R.id.article_list_thumb)
        lateinit var thumb : ImageView
        @BindView(R.id.article_list_title)
        lateinit var title : TextView
        @BindView(R.id.article_list_category)
        lateinit var category : TextView
        @BindView(R.id.article_list_pr)
        lateinit var pr : TextView
        @BindView(R.id.article_list_limited)
        lateinit var membershipLimited : ImageView
        @BindView(R.id.article_list_clip_count)
        lateinit var clipCount : TextView
        init {
            ButterKnife.bind(this, itemView)
        }
    }
    /**
     * The parent is passed so the layout params of the row root are resolved, with attachToRoot
     * false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WriterTimelineItemListViewHolder {
        val listView = LayoutInflater.from(mContext).inflate(R.layout.view_timeline_list_item, parent, false)

        return WriterTimelineItemListViewHolder(listView)
    }
    /**
     * Replaces the whole list and redraws every row.
     */
    fun setItems(listItem : List<I>) {
        items.clear()
        items.addAll(listItem)
        notifyDataSetChanged()
    }

    /**
     * Items always go to the end of the list; position is used only to tell RecyclerView where the
     * inserted range of listItem.size rows begins.
     */
    fun appendItems(listItem : List<I>, position : Int) {
        items.addAll(listItem)
         notifyItemRangeInserted(position, listItem.size)
    }

    override fun getItemCount(): Int = items.size
}
