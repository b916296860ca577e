/*
 * Shows each article row with a title, an author, an optional PR label, a membership marker, a
 * clip toggle and a thumbnail, inflating one layout per row. A tap on a row goes to the selection
 * listener. A tap on the clip toggle first records the new state in the inherited newscode set and
 * then goes to the toggle listener. Each row's clipped look comes from that set, so it survives
 * when the view is recycled and bound again. Thumbnails load through Glide, with a placeholder
 * drawable when there is no URL or the load fails.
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
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import press.laurier.app.R;
import press.laurier.app.application.callback.SelectionListener;
import press.laurier.app.application.callback.ToggleListener;
import press.laurier.app.list.customview.ArticleListClipView;
import press.laurier.app.list.model.ArticleListItem;

public class SimpleArticleListItemAdapter extends ClipArticleListAdapter<SimpleArticleListItemAdapter.SimpleArticleListItemViewHolder> {
    private final Context context;
    private final SelectionListener<ArticleListItem> itemClickListener;
    private final ToggleListener<ArticleListItem> clipListener;

    public SimpleArticleListItemAdapter(Context context,
                                        SelectionListener<ArticleListItem> itemClickListener,
                                        ToggleListener<ArticleListItem> clipListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.clipListener = clipListener;
    }

    @Override
    public void onBindViewHolder(SimpleArticleListItemViewHolder holder, int position) {
        // Each bind creates new click listeners that capture this item, replacing the ones left
        // from the item a recycled holder showed before.
        ArticleListItem item = getItem(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onSelect(item);
            }
        });

        holder.title.setText(item.getTitle());
        holder.author.setText(item.getAuthor());
        // The view adds one to a numeric count when the row is clipped, e.g. count "12" with the
        // newscode in the set shows 13.
        holder.clip.bindClip(item.getClipCount(), clippedNewscodes.contains(item.getNewscode()));
        holder.membershipLimited.setVisibility(item.isMembershipLimited() ? View.VISIBLE : View.GONE);
        holder.clip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clip view's performClick has already toggled it before this listener runs,
                // so isChecked returns the new state.
                ArticleListClipView clipView = (ArticleListClipView) view;
                updateClipped(item.getNewscode(), clipView.isChecked());
                clipListener.onToggle(item, clipView.isChecked());
            }
        });

        // Visibility is set in both branches, so a recycled row whose label was hidden before
        // shows it again when there is text.
        if (!TextUtils.isEmpty(item.getPr())) {
            holder.pr.setVisibility(View.VISIBLE);
            holder.pr.setText(item.getPr());
        } else {
            holder.pr.setVisibility(View.GONE);
        }

        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.centerCrop();
        // With a URL, the placeholder serves only as the error image; without one, the placeholder
        // itself is loaded so the ImageView does not keep an earlier row's picture.
        if (!TextUtils.isEmpty(item.getThumb())) {
            options.error(R.drawable.noimg_thumb);
            Glide.with(context).load(item.getThumb())
                    .apply(options)
                    .into(holder.thumb);
        } else {
            Glide.with(context).load(R.drawable.noimg_thumb)
                    .apply(options)
                    .into(holder.thumb);
        }
    }

    @Override
    public SimpleArticleListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the row layout params from the parent without
        // adding it; the RecyclerView attaches it itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_article_list_item, parent, false);
        return new SimpleArticleListItemViewHolder(view);
    }

    static class SimpleArticleListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.article_list_thumb)
        ImageView thumb;
        @BindView(R.id.article_list_title)
        TextView title;
        @BindView(R.id.article_list_author)
        TextView author;
        @BindView(R.id.article_list_pr)
        TextView pr;
        @BindView(R.id.article_list_limited)
        ImageView membershipLimited;
        @BindView(R.id.article_list_clip)
        ArticleListClipView clip;

        private SimpleArticleListItemViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; onBindViewHolder reads them later.
            ButterKnife.bind(this, itemView);
        }
    }
}
