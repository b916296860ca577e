package press.laurier.app.article.adapter;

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

import timber.log.Timber;

import app.ads.ArticleAdHelper;
import app.analytics.AnalyticsTracker;

import press.laurier.app.R;
import press.laurier.app.ad.model.AdItem;
import press.laurier.app.application.callback.SelectionListener;
import press.laurier.app.article.model.ArticleRelatedLink;
import press.laurier.app.list.adapter.CategoryArticleListItemAdapter;
import press.laurier.app.list.model.ArticleListItem;

/*
 * Related link adapter for the article page
 */
public class RelatedLinkListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Link rows and ad placeholders (isNativeAd true) share this list. List index equals adapter
     * position.
     */
    private final List<ArticleRelatedLink> links = new ArrayList<>();

    private final Context context;
    private final SelectionListener<ArticleRelatedLink> listener;

    public RelatedLinkListItemAdapter(Context context, SelectionListener<ArticleRelatedLink> listener) {
        this.context = context;
        this.listener = listener;
    }

    // populate holder for ad item with ad block
    private void bindNativeAd(ArticleRelatedLink row, RecyclerView.ViewHolder holder) {
        // The cast relies on onCreateViewHolder() creating this holder type for view type 3.
        CategoryArticleListItemAdapter.NativeAdItemViewHolder vh =
                (CategoryArticleListItemAdapter.NativeAdItemViewHolder) holder;

        // Holders are recycled, so any earlier ad view is cleared before deciding what to show.
        vh.container.removeAllViews();

        if (row.getAdView() == null) {
            // hide the ad container to prevent showing missing/unfilled ad
            vh.itemView.setVisibility(View.GONE);
        } else {
            // have ad to show, so we show the container
            vh.itemView.setVisibility(View.VISIBLE);

            // a view is allowed to have only one parent,
            // so to prevent crash, remove from prev parent
            if (row.getAdView().getParent() != null) {
                ((ViewGroup) row.getAdView().getParent()).removeView(row.getAdView());
            }

            // attach the ad view to this holder
            vh.container.addView(row.getAdView());
        }
    }

    // special populating procedure for link items
    private void bindLinkItem(ArticleRelatedLink row, RecyclerView.ViewHolder holder) {
        // The cast relies on onCreateViewHolder() creating this holder for every view type other than 3.
        ArticleListListItemViewHolder vh = (ArticleListListItemViewHolder) holder;
        // The listener is replaced on every bind so a recycled holder reports its current row.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            // the position is read from the holder at click time
            @Override
            public void onClick(View v) {
                // analytics
                // log click event
                AnalyticsTracker.getInstance(context).trackRelatedArticleById(holder.getAdapterPosition(), row.getNewsCodeFromUrl());

                // fire off event
                listener.onSelect(row);
            }
        });

        // load thumbnail
        if (!TextUtils.isEmpty(row.getThumb())) {
            vh.thumb.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            options
                    .centerCrop()
                    .placeholder(R.drawable.noimg_thumb)
                    .error(R.drawable.noimg_thumb);
            Glide
                    .with(context)
                    .load(row.getThumb())
                    .apply(options)
                    .into(vh.thumb);
        } else {
            // hide empty image view
            vh.thumb.setVisibility(View.GONE);
        }

        // The title is set whether or not a thumbnail exists.
        vh.title.setText(row.getTitle());
    }

    // construct an ad listener to handle loading of dfp ads
    private ArticleAdHelper.ArticleAdListener createAdListener() {
        // Both callbacks act on the first native-ad entry in the list, not on the item passed in.
        // With several placeholders, the first one is the one updated or removed.
        return new ArticleAdHelper.ArticleAdListener() {
            @Override
            public void onAdFailed(ArticleListItem item) {
                // analytics
                // log the event
                AnalyticsTracker.getInstance(context).trackAdLoadFailed();

                // remove the failed ad from list
                int adPos = -1;

                // figure out the position of the failed ad
                for (int i = 0; i < links.size(); i++) {
                    if (links.get(i).isNativeAd()) {
                        adPos = i;
                        break;
                    }
                }

                if (adPos == -1) {
                    // no ad placeholder in the list
                    return;
                }

                // remove the ad from the list
                links.remove(adPos);
                notifyItemRemoved(adPos);
            }

            @Override
            public void onAdLoaded(ArticleListItem item, View view) {
                // receives the ad view
                // once we get this, populate the placeholder ArticleRelatedLink
                int adPos = -1;

                // get the position of the ad to be updated
                for (int i = 0; i < links.size(); i++) {
                    if (links.get(i).isNativeAd()) {
                        adPos = i;
                        break;
                    }
                }

                if (adPos == -1) {
                    // no ad placeholder in the list
                    return;
                }

                ArticleRelatedLink row = links.get(adPos);

                // load the ad view into the placeholder
                row.setAdView(view);
                links.set(adPos, row);

                // request adapter to refresh the list item to show the ad
                try {
                    // An IllegalStateException here is caught and passed on, so the callback does
                    // not throw.
                    notifyItemChanged(adPos);
                } catch (IllegalStateException ex) {
                    Timber.e(ex);
                }
            }
        };
    }

    /**
     * No bounds check; an out-of-range position throws IndexOutOfBoundsException.
     */
    private ArticleRelatedLink getLink(int pos) {
        return links.get(pos);
    }

    // inserts a native ad placeholder at the given position and starts loading the ad
    public void loadNativeAd(String parentNewscode, int adPos, Boolean populateWithAd) {
        // validate context first
        if (context == null) {
            // cannot do anything further without context
            return;
        }

        // check if the ad position is valid
        if (getItemCount() < adPos) {
            // the position may be at most the current count, i.e. right after the last item
            return;
        }

        // look up the ad newscode for this position
        String newscode = AdItem.getAdNewscodeForRelatedLink("related", adPos, populateWithAd);

        // Null or empty means no placeholder is inserted and no ad is requested.
        if (android.text.TextUtils.isEmpty(newscode)) {
            // no ad for this position, skip
            return;
        }

        // The placeholder is inserted before the request, so its slot exists when either ad
        // callback looks for it. An adPos equal to getItemCount() appends it.
        ArticleRelatedLink adItem = new ArticleRelatedLink();
        adItem.setNativeAd(true);

        // create a dummy ad item holder so we can reserve its position (assume it is filled)
        links.add(adPos, adItem);

        // notify the insertion
        notifyItemInserted(adPos);

        // The request carries the parent newscode as category plus the ad newscode. The height
        // below is converted from pixels to dp: 300 px at density 3.0 gives 100.
        ArticleListItem dfpItem = new ArticleListItem();
        dfpItem.setNativeAd(true);
        dfpItem.setCategory(parentNewscode);
        dfpItem.setNewscode(newscode);

        // convert to dp
        int adHeight = (int) (context.getResources().getDimension(R.dimen.article_list_ad_height) / context.getResources().getDisplayMetrics().density);

        // load the ad
        ArticleAdHelper.getInstance().loadAd(context, dfpItem, adHeight, createAdListener());
    }

    /**
     * Matching uses ArticleRelatedLink.equals; returns -1 when absent.
     */
    public int indexOfLink(ArticleRelatedLink row) {
        return links.indexOf(row);
    }

    /**
     * Entries are copied into the adapter's own list. Any ad placeholders inserted earlier are
     * dropped.
     */
    public void setLinks(List<ArticleRelatedLink> links) {
        this.links.clear();
        this.links.addAll(links);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 3 marks ad placeholders and 0 marks links; onBindViewHolder() and onCreateViewHolder() branch on the same value.
        if (getLink(position).isNativeAd()) {
            return 3;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArticleRelatedLink row = getLink(position);

        if (getItemViewType(position) != 3) {
            bindLinkItem(row, holder);
        } else {
            bindNativeAd(row, holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 3 gets a link holder.
        if (viewType != 3) {
            View itemView = LayoutInflater
                    .from(context)
                    .inflate(R.layout.view_link_list_item, parent, false);
            return new ArticleListListItemViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.ad_list_native_item, parent, false);
            return new CategoryArticleListItemAdapter.NativeAdItemViewHolder(itemView);
        }
    }

    /**
     * Views are bound by ButterKnife when the holder is constructed.
     */
    class ArticleListListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.link_list_thumb)
        ImageView thumb;

        @BindView(R.id.link_list_title)
        TextView title;

        ArticleListListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
