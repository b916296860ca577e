/*
 * Lists ranked articles mixed with native ad rows in a RecyclerView. setItems and appendItems
 * number the non-ad articles from 1 in list order and store each number by newscode.
 * bindRankingItem looks the number up when a row is shown, so ads never take a rank. Rows of view
 * type 3 take an ad view moved into a native-ad holder, and all other rows show title, rank,
 * author or PR label and a thumbnail loaded with Glide. Tapping an article logs the tap with its
 * position and category, then passes the item to the selection listener.
 */
package press.laurier.app.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.List;

import app.analytics.AnalyticsTracker;

import press.laurier.app.R;
import press.laurier.app.application.callback.SelectionListener;
import press.laurier.app.list.customview.ArticleListClipView;
import press.laurier.app.list.model.ArticleListItem;

public class ArticleListRankingItemAdapter extends BaseArticleListAdapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final SelectionListener<ArticleListItem> clickListener;
    /**
     * Ranks are keyed by newscode, so two articles with the same newscode both show the rank given
     * to the later one.
     */
    private final HashMap<String, Integer> rankByNewscode = new HashMap<>();

    public ArticleListRankingItemAdapter(Context context,
                                         SelectionListener<ArticleListItem> clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    private void bindAdItem(final ArticleListItem articleItem,
                            final RecyclerView.ViewHolder holder) {
        CategoryArticleListItemAdapter.NativeAdItemViewHolder nativeAdItemViewHolder =
                (CategoryArticleListItemAdapter.NativeAdItemViewHolder) holder;
        // Holders are reused, so the previous click listener and ad view are cleared before this
        // row's ad goes in.
        nativeAdItemViewHolder.itemView.setOnClickListener(null);
        nativeAdItemViewHolder.container.removeAllViews();
        if (articleItem.getAdView() == null) {
            nativeAdItemViewHolder.itemView.setVisibility(View.GONE);
        } else {
            nativeAdItemViewHolder.itemView.setVisibility(View.VISIBLE);
            // A view can have only one parent, and addView throws if it already has one, so the ad
            // view is first removed from any row that still holds it.
            if (articleItem.getAdView().getParent() != null) {
                ((ViewGroup) articleItem.getAdView().getParent()).removeView(articleItem.getAdView());
            }
            nativeAdItemViewHolder.container.addView(articleItem.getAdView());
        }
    }

    private void bindRankingItem(final ArticleListItem item,
                         final RecyclerView.ViewHolder holder) {
        ArticleListRankingItemViewHolder listItemHolder = (ArticleListRankingItemViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row was bound.
                AnalyticsTracker.getInstance(context).trackCategoryTap(holder.getAdapterPosition(), item.getCategory());
                clickListener.onSelect(item);
            }
        });

        listItemHolder.title.setText(item.getTitle());

        // Read articles get a separate title colour; both branches set one, so a reused row never
        // keeps the previous row's colour.
        if (item.isRead()) {
            listItemHolder.title.setTextColor(ContextCompat.getColor(context, R.color.read_article));
        } else {
            listItemHolder.title.setTextColor(ContextCompat.getColor(context, R.color.article_list_title_color));
        }

        listItemHolder.ranking.setVisibility(View.VISIBLE);
        listItemHolder.ranking.setText(getRankText(item.getNewscode()));

        listItemHolder.membershipLimited.setVisibility(item.isMembershipLimited() ? View.VISIBLE : View.GONE);

        // A non-empty PR label replaces the author line; when it is empty or null, the author is
        // shown instead.
        if (!TextUtils.isEmpty(item.getPr())) {
            listItemHolder.pr.setVisibility(View.VISIBLE);
            listItemHolder.pr.setText(item.getPr());
            listItemHolder.author.setVisibility(View.GONE);
        } else {
            listItemHolder.pr.setVisibility(View.GONE);
            listItemHolder.author.setVisibility(View.VISIBLE);
            listItemHolder.author.setText(item.getAuthor());
        }

        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.fitCenter();

        // With an image URL, the no-image drawable shows while loading and on failure; without
        // one, that drawable itself is loaded.
        if (!TextUtils.isEmpty(item.getImage())) {
            options.placeholder(R.drawable.noimg_first_item)
                    .error(R.drawable.noimg_first_item);

            Glide.with(context)
                    .load(item.getImage())
                    .apply(options)
                    .into(listItemHolder.thumb);
        } else {
            Glide.with(context)
                    .load(R.drawable.noimg_first_item)
                    .apply(options)
                    .into(listItemHolder.thumb);
        }
    }

    /**
     * A newscode that neither setItems nor appendItems has ranked gives "", leaving the rank label
     * blank.
     */
    private String getRankText(String newscode) {
        Integer rank = rankByNewscode.get(newscode);
        if (rank == null) {
            return "";
        }

        return rank.toString();
    }

    @Override
    public void setItems(List<ArticleListItem> items) {
        super.setItems(items);

        // For [article A, ad, article B] this stores A as 1 and B as 2.
        int rank = 1;
        for (ArticleListItem item : items) {
            if (item.isNativeAd()) {
                continue;
            }

            rankByNewscode.put(item.getNewscode(), rank++);
        }
    }

    /**
     * Later pages go on numbering after the articles already listed, ads still not counted.
     */
    @Override
    public void appendItems(List<ArticleListItem> items, int index) {
        super.appendItems(items, index);
        // Every item now in the adapter is counted again from position 0, so earlier articles keep
        // their numbers and new ones continue. With two articles listed, appending [ad, C] gives C
        // the rank 3.
        int rank = 1;
        for (int i = 0; i < getItemCount(); i++) {
            if (!getItem(i).isNativeAd()) {
                rankByNewscode.put(getItem(i).getNewscode(), rank++);
            }
        }
    }

    // View type 3 is a native ad, 0 a ranked article.
    @Override
    public int getItemViewType(int position) {
        ArticleListItem item = getItem(position);
        if (item.isNativeAd()) {
            return 3;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArticleListItem item = getItem(position);
        // Any view type other than 3 is bound as a ranked article.
        if (getItemViewType(position) != 3) {
            bindRankingItem(item, holder);
        } else {
            bindAdItem(item, holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Like onBindViewHolder, every view type except 3 gets an article row.
        if (viewType != 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_article_list_item, parent, false);
            return new ArticleListRankingItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.ad_list_native_item, parent, false);
            return new CategoryArticleListItemAdapter.NativeAdItemViewHolder(view);
        }
    }


    /**
     * Holder for a ranked article row, bound through ButterKnife.
     */
    static class ArticleListRankingItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.article_list_thumb)
        ImageView thumb;

        @BindView(R.id.article_list_title)
        TextView title;

        @BindView(R.id.article_list_rank)
        TextView ranking;

        @BindView(R.id.article_list_author)
        TextView author;

        @BindView(R.id.article_list_pr)
        TextView pr;

        @BindView(R.id.article_list_limited)
        ImageView membershipLimited;

        @BindView(R.id.article_list_clip)
        ArticleListClipView clip;

        private ArticleListRankingItemViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
            // The clip view is hidden once, when the holder is created, and bindRankingItem never
            // shows it again.
            clip.setVisibility(View.GONE);
        }
    }

}
