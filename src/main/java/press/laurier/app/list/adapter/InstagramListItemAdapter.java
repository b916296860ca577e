/*
 * Shows a list of Instagram posts in a RecyclerView using a single row kind, each with a square
 * thumbnail, a circular profile icon, a user name and a formatted like count. The adapter owns its
 * own list; setItems replaces it and refreshes everything, while appendItems adds at the end and
 * reports only the inserted range. onCreateViewHolder inflates one layout, and onBindViewHolder
 * reads the item by position and fills the row through bindItem, which also wires the tap to the
 * selection callback.
 */
package press.laurier.app.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import press.laurier.app.R;
import press.laurier.app.application.callback.SelectionListener;
import press.laurier.app.list.customview.SquareImageView;
import press.laurier.app.list.model.InstagramListItem;

public class InstagramListItemAdapter extends RecyclerView.Adapter<InstagramListItemAdapter.InstagramListItemViewHolder> {

    /**
     * Holds the adapter's own copy of the item references, so later changes to a list passed to
     * setItems or appendItems do not reach the adapter.
     */
    private final List<InstagramListItem> items = new ArrayList<>();

    private final Context context;
    private final SelectionListener<InstagramListItem> itemClickListener;

    public InstagramListItemAdapter(Context context, SelectionListener<InstagramListItem> itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    /**
     * The view argument is not used; only the item is passed to the selection listener.
     */
    private void onItemClick(InstagramListItem item, View view) {
        itemClickListener.onSelect(item);
    }

    /**
     * Loads both images with the same fallback drawable and sets the name and like text. The tap
     * listener captures the item bound here, so a recycled row always reports its current item.
     */
    private void bindItem(final InstagramListItem item, InstagramListItemViewHolder holder) {
        holder.itemView.setOnClickListener(view -> onItemClick(item, view));

        RequestOptions options = new RequestOptions();

        // The fallback drawable is loaded directly when an item has no URL; placeholder and error
        // also cover the loading period and failed loads.
        int placeholderRes = R.drawable.noimg_thumb;
        options.placeholder(R.drawable.noimg_thumb).error(R.drawable.noimg_thumb);
        if (!TextUtils.isEmpty(item.getThumb())) {
            Glide.with(context).load(item.getThumb())
              .apply(options)
              .into(holder.thumb);
        } else {
            Glide.with(context).load(placeholderRes)
              .apply(options)
              .into(holder.thumb);
        }

        // The profile icon requests reuse this options object with circleCrop added after the
        // thumbnail request has been built.
        options.circleCrop();
        if (!TextUtils.isEmpty(item.getProfile_icon())) {
            Glide.with(context).load(item.getProfile_icon())
              .apply(options)
              .into(holder.profileIcon);
        } else {
            Glide.with(context).load(placeholderRes)
              .apply(options)
              .into(holder.profileIcon);
        }
        
        holder.userName.setText(item.getUser_name());
        
        // The resource text must hold a format specifier that fits the type of getLiked(), or
        // String.format throws at bind time.
        String fmt = context.getResources().getString(R.string.instagram_list_liked);
        String likedText = String.format(fmt, item.getLiked());
        holder.likedText.setText(likedText);
    }

    private InstagramListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(InstagramListItemViewHolder holder, int position) {
        final InstagramListItem item = getItem(position);
        bindItem(item, holder);
    }

    @Override
    public InstagramListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_instagram_list_item, parent, false);
        return new InstagramListItemViewHolder(view);
    }

    /**
     * Clears and refills the list, then redraws every row; passing null throws from addAll after
     * the old items are already cleared.
     */
    public void setItems(List<InstagramListItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Items always go to the end whatever startPosition is. For example, with 10 items and 5
     * appended, notifyItemRangeInserted gets (startPosition, 5).
     */
    public void appendItems(List<InstagramListItem> newItems, int startPosition) {
        items.addAll(newItems);
        notifyItemRangeInserted(startPosition, newItems.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * There is only one row kind, so every position returns the same type and all holders are
     * interchangeable.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * ButterKnife.bind fills these fields from view_instagram_list_item; each id must exist there
     * with the matching class, or creating the holder throws.
     */
    static class InstagramListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.instagram_list_thumb)
        SquareImageView thumb;

        @BindView(R.id.instagram_list_profile_icon)
        ImageView profileIcon;

        @BindView(R.id.instagram_list_user_name)
        TextView userName;

        @BindView(R.id.instagram_list_liked_text)
        TextView likedText;

        private InstagramListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
