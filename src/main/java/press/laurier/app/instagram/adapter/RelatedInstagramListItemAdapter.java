/*
 * Shows Instagram items as square thumbnails in a RecyclerView, from a private list that setItems
 * replaces as a whole. Each bind loads the item's thumb URL with Glide, or the fallback drawable
 * when it is empty. It also sets a click listener that hands that item to the removal listener.
 * The holder's thumb field is filled by ButterKnife in the holder constructor, before any bind
 * reads it.
 */
package press.laurier.app.instagram.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import press.laurier.app.R;
import press.laurier.app.application.callback.RemovalListener;
import press.laurier.app.list.customview.SquareImageView;
import press.laurier.app.list.model.InstagramListItem;

public class RelatedInstagramListItemAdapter extends RecyclerView.Adapter<RelatedInstagramListItemAdapter.RelatedInstagramListItemViewHolder> {
    /**
     * setItems copies elements into this list, so later changes to the caller's list do not reach
     * the adapter until setItems is called again.
     */
    private final List<InstagramListItem> items = new ArrayList<>();
    private final Context context;
    private final RemovalListener<InstagramListItem> listener;

    public RelatedInstagramListItemAdapter(Context c, RemovalListener<InstagramListItem> l) {
        context = c;
        listener = l;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so a single view type is reported.
        return 0;
    }

    @Override
    public RelatedInstagramListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_related_instagram_list_item, parent, false);
        return new RelatedInstagramListItemViewHolder(view);
    }

    private void bindHolder(InstagramListItem item, RelatedInstagramListItemViewHolder holder) {
        // Set on every bind so that a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener(v -> onItemClick(item, v));
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.noimg_thumb)
                .error(R.drawable.noimg_thumb);
        if(!TextUtils.isEmpty(item.getThumb())) {
            Glide.with(context).load(item.getThumb()).apply(options).into(holder.thumb);
        }
        else {
            Glide.with(context).load(R.drawable.noimg_thumb).apply(options).into(holder.thumb);
        }
    }

    private void onItemClick(InstagramListItem item, View v) {
        // The adapter does not change its own list here; the item is only handed to the listener,
        // and the rows change only if a new list arrives through setItems.
        listener.onRemove(item);
    }

    private InstagramListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(RelatedInstagramListItemViewHolder holder, int position) {
        bindHolder(getItem(position), holder);
    }

    public void setItems(List<InstagramListItem> itemList) {
        // The list is cleared before copying, so the new list replaces the old one instead of
        // adding to it; notifyDataSetChanged then rebinds every visible row.
        items.clear();
        items.addAll(itemList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RelatedInstagramListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.related_instagram_list_thumb)
        SquareImageView thumb;

        private RelatedInstagramListItemViewHolder(View v) {
            super(v);
            // Fills thumb through the binding class; without this call bindHolder would load into
            // a null view.
            ButterKnife.bind(this, v);
        }
    }
}
