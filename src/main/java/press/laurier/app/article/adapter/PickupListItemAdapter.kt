/*
 * Shows pickup article links as a RecyclerView list of thumbnail and title rows. setItems replaces
 * the list, onCreateViewHolder inflates rows whose views ButterKnife binds, and onBindViewHolder
 * fills them. A row click logs its position and newscode through AnalyticsTracker, then passes the
 * link to the callback.
 */
package press.laurier.app.article.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.analytics.AnalyticsTracker

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import java.util.ArrayList

import press.laurier.app.R
import press.laurier.app.application.callback.ResultCallback
import press.laurier.app.article.model.ArticlePickupLink

class PickupListItemAdapter(private val mContext: Context,
                            private val mListener: ResultCallback<ArticlePickupLink>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned copy of the links; later changes to the caller's list show only after setItems runs
     * again.
     */
    private val items: MutableList<ArticlePickupLink> = ArrayList()

    /**
     * Matches by data-class equality on title, newscode and thumb together, returning -1 when no
     * equal link is held.
     */
    fun indexOf(article: ArticlePickupLink): Int {
        return items.indexOf(article)
    }

    /**
     * Clearing first means an empty list empties the view; notifyDataSetChanged rebinds every
     * visible row.
     */
    fun setItems(itemList: List<ArticlePickupLink>) {
        items.clear()
        items.addAll(itemList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val article = getItem(position)
        bindItem(article, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ArticleListItemViewHolder(LayoutInflater
                .from(mContext)
                .inflate(R.layout.view_link_list_item, parent, false))
    }

    private fun bindItem(article: ArticlePickupLink, viewHolder: RecyclerView.ViewHolder) {
        // The cast holds because onCreateViewHolder only creates ArticleListItemViewHolder.
        val holder = viewHolder as ArticleListItemViewHolder

        // Each bind replaces the row's listener, so a recycled row never delivers its old article;
        // adapterPosition is read at click time.
        holder.itemView.setOnClickListener {
            AnalyticsTracker
                    .getInstance(mContext)
                    .trackPickupArticleById(holder.adapterPosition, article.newscode)

            mListener.deliver(article)
        }

        // The same no-image drawable shows while loading and when loading fails.
        val options = RequestOptions()
        options.centerCrop()
                .placeholder(R.drawable.noimg_thumb)
                .error(R.drawable.noimg_thumb)

        Glide.with(mContext)
                .load(article.thumb)
                .apply(options)
                .into(holder.thumb)

        holder.title.text = article.title
    }

    private fun getItem(position: Int): ArticlePickupLink {
        return items[position]
    }
    
    inner class ArticleListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.link_list_thumb)
        lateinit var thumb: ImageView

        @BindView(R.id.link_list_title)
        lateinit var title: TextView

        /**
         * Fills the lateinit thumb and title, which throw if read before this runs.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }

}
