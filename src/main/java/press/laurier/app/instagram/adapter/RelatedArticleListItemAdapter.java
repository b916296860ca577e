/*
 * Binds article list items into rows of the shared article row layout, using the category
 * adapter's view holder type. The item list, the set of clipped newscodes and updateClipped belong
 * to the ClipArticleListAdapter base. Each bind reads the item and that set to fill the title,
 * author, clip count and state, membership badge, PR label and thumbnail. A row tap is passed to
 * the selection listener. A clip tap first records the button's checked state in the base, then
 * passes that state to the toggle listener.
 */
package press.laurier.app.instagram.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import press.laurier.app.R;
import press.laurier.app.application.callback.SelectionListener;
import press.laurier.app.application.callback.ToggleListener;
import press.laurier.app.list.adapter.CategoryArticleListItemAdapter;
import press.laurier.app.list.adapter.ClipArticleListAdapter;
import press.laurier.app.list.customview.ArticleListClipView;
import press.laurier.app.list.model.ArticleListItem;

public class RelatedArticleListItemAdapter extends ClipArticleListAdapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final SelectionListener<ArticleListItem> clickListener;
    private final ToggleListener<ArticleListItem> clipListener;

    public RelatedArticleListItemAdapter(Context context, SelectionListener<ArticleListItem> l, ToggleListener<ArticleListItem> c) {
        this.context = context;
        clickListener = l;
        clipListener = c;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_article_list_item, parent, false);
        // Every view type gets this holder, which is what lets bindHolder cast without checking.
        return new CategoryArticleListItemAdapter.ArticleListItemViewHolder(view);
    }

    private void bindHolder(ArticleListItem item, RecyclerView.ViewHolder viewHolder) {
        // The cast relies on onCreateViewHolder returning only this holder type.
        CategoryArticleListItemAdapter.ArticleListItemViewHolder holder = (CategoryArticleListItemAdapter.ArticleListItemViewHolder) viewHolder;
        // Click listeners are set again on every bind because rows are recycled; each lambda
        // captures the item now shown, so a reused row never reports its previous item.
        holder.itemView.setOnClickListener(v -> onItemClick(item, v));
        holder.title.setText(item.getTitle());
        holder.author.setText(item.getAuthor());
        // Clipped state comes from whether the item's newscode is in the base's clipped set, so it
        // stays correct when a row is rebound for a different item.
        holder.clip.bindClip(item.getClipCount(), clippedNewscodes.contains(item.getNewscode()));
        holder.membershipLimited.setVisibility(item.isMembershipLimited() ? View.VISIBLE : View.GONE);
        holder.clip.setOnClickListener(v -> onClipClick(item, v));
        // Both branches set visibility, so a recycled row that showed a PR label hides it when the
        // new item's PR text is null or empty.
        if(!TextUtils.isEmpty(item.getPr())) {
            holder.pr.setVisibility(View.VISIBLE);
            holder.pr.setText(item.getPr());
        }
        else {
            holder.pr.setVisibility(View.GONE);
        }
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        // placeholder and error are applied only when there is an image URL; the fallback branch loads the
        // drawable itself.
        if(!TextUtils.isEmpty(item.getImage())) {
            options.placeholder(R.drawable.noimg_thumb)
                    .error(R.drawable.noimg_thumb);
            Glide.with(context).load(item.getImage()).apply(options).into(holder.thumb);
        }
        else {
            Glide.with(context).load(R.drawable.noimg_thumb).apply(options).into(holder.thumb);
        }
    }

    private void onItemClick(ArticleListItem item, View v) {
        clickListener.onSelect(item);
    }

    private void onClipClick(ArticleListItem item, View v) {
        ArticleListClipView b = (ArticleListClipView) v;
        // The checked state is recorded before the listener runs, so a later rebind of this row
        // shows the same state the listener was given.
        updateClipped(item.getNewscode(), b.isChecked());
        clipListener.onToggle(item, b.isChecked());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder(getItem(position), holder);
    }
}
