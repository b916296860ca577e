/*
 * Adapter for the strip of article thumbnails under one keyword; setItems replaces the list and
 * redraws it. Each bound cell loads its thumbnail through Glide with a centre crop and a fallback
 * drawable. A tap records an image-select event with the keyword's row index and the cell's
 * position, then hands the item to the selection listener.
 */
package press.laurier.app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import app.analytics.AnalyticsTracker;

import press.laurier.app.R;
import press.laurier.app.application.callback.SelectionListener;
import press.laurier.app.search.model.KeywordListArticleItem;

class KeywordArticleListItemAdapter
        extends RecyclerView.Adapter<KeywordArticleListItemAdapter.KeywordArticleListItemViewHolder> {

    private final Context context;
    private final List<KeywordListArticleItem> items;
    private final SelectionListener<KeywordListArticleItem> listener;
    /**
     * Row index of the owning keyword, fixed when the parent row binds; it is sent with every
     * image tap.
     */
    private final int keywordIndex;

    KeywordArticleListItemAdapter(Context context, SelectionListener<KeywordListArticleItem> listener, int keywordIndex) {
        super();
        this.items = new ArrayList<>();
        this.context = context;
        this.listener = listener;
        this.keywordIndex = keywordIndex;
    }

    private KeywordListArticleItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(final KeywordArticleListItemViewHolder holder, int position) {
        final KeywordListArticleItem item = getItem(position);

        // A new listener is set on every bind, replacing the one from the item this recycled view
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time so it matches the cell's current place; it is
                // NO_POSITION (-1) if the item was removed in the meantime.
                AnalyticsTracker.getInstance(context).trackImageSelect(keywordIndex, holder.getAdapterPosition());
                listener.onSelect(item);
            }
        });

        com.bumptech.glide.request.BaseRequestOptions<RequestOptions> options = new RequestOptions();
        // The same drawable is shown while loading and on failure, so a failed load still shows
        // it.
        options.centerCrop()
                .placeholder(R.drawable.noimg_keyword_article_thumb)
                .error(R.drawable.noimg_keyword_article_thumb);

        Glide.with(context)
                .load(item.getThumb())
                .apply(options)
                .into(holder.thumb);
    }


    @Override
    public KeywordArticleListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_keyword_article_list_item, parent, false);

        return new KeywordArticleListItemViewHolder(view);
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * are not seen; a null list throws in addAll.
     */
    public void setItems(List<KeywordListArticleItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class KeywordArticleListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.keyword_article_list_thumb)
        ImageView thumb;

        private KeywordArticleListItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
