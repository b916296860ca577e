/*
 * Renders a category's article list in a RecyclerView with four row kinds: a large first-item row,
 * a fortune row, a native ad row and the regular article row. getItemViewType chooses the kind,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder sets a
 * whole-row tap listener and then dispatches to a per-kind bind method. Clip state is shared with
 * the superclass through clippedNewscodes and updateClipped. Clip toggles, row taps and fortune
 * taps are reported through the three callbacks given to the constructor.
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

import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsTracker;
import press.laurier.app.R;
import press.laurier.app.application.callback.SelectionListener;
import press.laurier.app.application.callback.ToggleListener;
import press.laurier.app.application.callback.ValueCallback2;
import press.laurier.app.list.customview.ArticleListClipView;
import press.laurier.app.list.model.ArticleListItem;

public class CategoryArticleListItemAdapter extends ClipArticleListAdapter<RecyclerView.ViewHolder> {

    /**
     * Used for inflating layouts, resolving colors, Glide image loads and the analytics tracker.
     */
    private final Context context;
    /**
     * Receives row taps on every kind except ad rows and fortune rows, whose bind methods replace
     * the row listener.
     */
    private final SelectionListener<ArticleListItem> itemClickListener;
    private final ToggleListener<ArticleListItem> clipListener;
    private final ValueCallback2<ArticleListItem> fortuneClickListener;

    public CategoryArticleListItemAdapter(Context context, SelectionListener<ArticleListItem> itemClickListener, ToggleListener<ArticleListItem> clipListener, ValueCallback2<ArticleListItem> fortuneClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.clipListener = clipListener;
        this.fortuneClickListener = fortuneClickListener;
    }

    /**
     * Ad rows take no tap. Clearing the listener undoes the one onBindViewHolder just set, so ad
     * taps neither reach itemClickListener nor get tracked.
     */
    private void bindAdItem(final ArticleListItem item, final RecyclerView.ViewHolder viewHolder) {
        NativeAdItemViewHolder holder = (NativeAdItemViewHolder) viewHolder;
        holder.itemView.setOnClickListener(null);

        // Remove all views in the container
        holder.container.removeAllViews();
        // Without an ad view the row is hidden with GONE so it takes no space; the container was
        // already emptied above, so a recycled holder never shows a previous ad.
        if (item.getAdView() == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }

        // Visibility is set back explicitly because a recycled holder may have been hidden for an
        // item with no ad view.
        holder.itemView.setVisibility(View.VISIBLE);

        // Remove attached parent in order to re-use it
        if (item.getAdView().getParent() != null) {
            ((ViewGroup) item.getAdView().getParent()).removeView(item.getAdView());
        }

        // Add new ad view
        holder.container.addView(item.getAdView());
    }

    /**
     * Fills a regular article row: title color by read state, author, clip state and count,
     * membership badge, PR label and thumbnail. Every view is set on each call because the holder
     * may still carry another item's values.
     */
    private void bindArticleItem(final ArticleListItem item, RecyclerView.ViewHolder viewHolder) {
        ArticleListItemViewHolder holder = (ArticleListItemViewHolder) viewHolder;

        holder.title.setText(item.getTitle());

        // Both branches set a color so a recycled row never keeps the read color of a previous
        // item.
        if (item.isRead()) {
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.read_article));
        } else {
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.article_list_title_color));
        }
        
        holder.author.setVisibility(View.VISIBLE);
        holder.author.setText(item.getAuthor());

        holder.clip.setVisibility(View.VISIBLE);
        // The checked state comes from whether the superclass's clippedNewscodes contains this
        // item's newscode, so the row shows the adapter's local clip state.
        holder.clip.bindClip(item.getClipCount(), clippedNewscodes.contains(item.getNewscode()));
        holder.membershipLimited.setVisibility(item.isMembershipLimited() ? View.VISIBLE : View.GONE);
        holder.clip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleListClipView clipView = (ArticleListClipView) v;
                // The local clip state is updated before the listener is told, so a rebind
                // triggered from the callback already shows the new state.
                updateClipped(item.getNewscode(), clipView.isChecked());
                clipListener.onToggle(item, clipView.isChecked());
            }
        });

        // An empty or null PR text hides the label; otherwise it is shown with the text.
        if (!TextUtils.isEmpty(item.getPr())) {
            holder.pr.setVisibility(View.VISIBLE);
            holder.pr.setText(item.getPr());
        } else {
            holder.pr.setVisibility(View.GONE);
        }

        RequestOptions options = new RequestOptions();
        options.centerCrop();

        // With an image URL, noimg_thumb shows while loading and on failure; with no URL that
        // drawable is loaded directly.
        if (! TextUtils.isEmpty(item.getImage())) {
            options.placeholder(R.drawable.noimg_thumb).error(R.drawable.noimg_thumb);
            Glide.with(context).load(item.getImage()).apply(options).into(holder.thumb);
        } else {
            Glide.with(context).load(R.drawable.noimg_thumb).apply(options).into(holder.thumb);
        }
    }

    /**
     * Fills one of the large rows at positions 0 and 1. Unlike the regular row it has no author or
     * clip, scales the image with fitCenter instead of centerCrop, and uses white for unread
     * titles.
     */
    private void bindFirstItem(final ArticleListItem item, RecyclerView.ViewHolder viewHolder) {
        ArticleListFirstItemViewHolder holder = (ArticleListFirstItemViewHolder) viewHolder;

        holder.title.setText(item.getTitle());

        if (item.isRead()) {
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.read_article));
        } else {
            holder.title.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        }
        
        holder.membershipLimited.setVisibility(item.isMembershipLimited() ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(item.getPr())) {
            holder.pr.setVisibility(View.VISIBLE);
            holder.pr.setText(item.getPr());
        } else {
            holder.pr.setVisibility(View.GONE);
        }

        RequestOptions options = new RequestOptions();
        options.fitCenter();

        if (! TextUtils.isEmpty(item.getImage())) {
            options.placeholder(R.drawable.noimg_thumb).error(R.drawable.noimg_thumb);
            Glide.with(context).load(item.getImage()).apply(options).into(holder.thumb);
        } else {
            // With no URL the row gets noimg_first_item, but a URL that fails to load falls back
            // to noimg_thumb set above.
            Glide.with(context).load(R.drawable.noimg_first_item).apply(options).into(holder.thumb);
        }
    }

    /**
     * Fills a fortune row with its score, sign text and icon. Taps go to fortuneClickListener
     * only: the listener set here replaces the row listener from onBindViewHolder, so fortune taps
     * are neither tracked nor passed to itemClickListener.
     */
    private void bindFortuneItem(final ArticleListItem item, RecyclerView.ViewHolder viewHolder) {
        ArticleListFortuneItemViewHolder holder = (ArticleListFortuneItemViewHolder) viewHolder;
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fortuneClickListener.onValue(item);
            }
        });

        // Bind score image
        final int scoreImage;
        // Scores 1 to 5 map to score1 to score5. Any other value, such as 0 or 6, yields -1, and
        // the score image is hidden. For example, a score of 3 shows score3, and a score of 0
        // hides the view.
        switch (item.getFortuneScore()) {
            case 1:
                scoreImage = R.drawable.score1;
                break;
            case 2:
                scoreImage = R.drawable.score2;
                break;
            case 3:
                scoreImage = R.drawable.score3;
                break;
            case 4:
                scoreImage = R.drawable.score4;
                break;
            case 5:
                scoreImage = R.drawable.score5;
                break;
            default:
                scoreImage = -1;
                break;
        }

        if (scoreImage < 0) {
            holder.scoreImage.setVisibility(View.GONE);
        } else {
            holder.scoreImage.setVisibility(View.VISIBLE);
            holder.scoreImage.setImageResource(scoreImage);
        }

        // Bind fortune contents
        String constellation = item.getFortuneConstellation();
        // With no constellation the default title is set and the sign's ranking, genre and icon are cleared.
        if (TextUtils.isEmpty(constellation)) {
            holder.constellation.setText(R.string.article_list_fortune_default_title);
            holder.ranking.setText(null);
            holder.genre.setText(null);
            holder.fortuneThumb.setImageResource(R.drawable.ic_fortune);
        } else {
            holder.constellation.setText(constellation);
            // Rank and genre are set only when a sign name exists, so they cannot carry over from
            // a previous fortune item.
            holder.ranking.setText(item.getFortuneRank());
            holder.genre.setText(item.getFortuneGenre());

            // Bind image
            holder.fortuneThumb.setImageResource(constellationIconRes(constellation));
        }
    }

    /**
     * Maps the twelve sign names to their icons by exact string match; any other name falls back
     * to ic_fortune. It is called only with a non-empty name, since a switch on a null String
     * throws.
     */
    private int constellationIconRes(String constellation) {
        switch (constellation) {
            case "おひつじ座"   : return R.drawable.ic_ar;
            case "おうし座"    : return R.drawable.ic_ta;
            case "ふたご座"    : return R.drawable.ic_ge;
            case "かに座"     : return R.drawable.ic_ca;
            case "しし座"     : return R.drawable.ic_le;
            case "おとめ座"    : return R.drawable.ic_vi;
            case "てんびん座"   : return R.drawable.ic_li;
            case "さそり座"    : return R.drawable.ic_sc;
            case "いて座"     : return R.drawable.ic_sa;
            case "やぎ座"     : return R.drawable.ic_cp;
            case "みずがめ座"  : return R.drawable.ic_aq;
            case "うお座"     : return R.drawable.ic_pi;
            default          : return R.drawable.ic_fortune;
        }
    }

    /**
     * Type 1 is the first-item row, 2 the fortune row, 3 a native ad and 0 the regular article
     * row. onCreateViewHolder relies on these same numbers.
     */
    @Override
    public int getItemViewType(int position) {
        int retval = 0;

        // Positions 0 and 1 always use the first-item layout, even if the item there is a fortune
        // or an ad. For example, position 1 returns 1 without reading the item, and position 2
        // with newscode "fortune" returns 2.
        if (position < 2) {
            retval = 1;
        } else {
            ArticleListItem item = getItem(position);
            if (TextUtils.equals(item.getNewscode(), "fortune")) {
                retval = 2;
            } else {
                // The fortune check comes first, so an item whose newscode is "fortune" gets the
                // fortune row even if it is also marked as a native ad.
                if (item.isNativeAd()) {
                    retval = 3;
                }
            }
        }

        return retval;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ArticleListItem item = getItem(position);
        int viewType = getItemViewType(position);
        // The row listener is set before dispatch so the fortune and ad bind methods can replace
        // or clear it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so it
                // reflects the row's current adapter position; the item itself is the one captured
                // at bind time.
                AnalyticsTracker.getInstance(context).trackCategoryTap(holder.getAdapterPosition(), item.getCategory());
                itemClickListener.onSelect(item);
            }
        });

        switch (viewType) {
            case 1:
                bindFirstItem(item, holder);

                break;
            case 2:
                bindFortuneItem(item, holder);

                break;
            case 3:
                bindAdItem(item, holder);
                break;
            default:
                bindArticleItem(item, holder);

                break;
        }
    }

    /**
     * Any viewType other than 1, 2 or 3 inflates the regular article row, matching the default
     * branch in onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;

        switch (viewType) {
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.view_article_list_first_item, parent, false);
                holder = new ArticleListFirstItemViewHolder(view);
                break;

            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.view_article_list_fortune_item, parent, false);
                holder = new ArticleListFortuneItemViewHolder((view));
                break;

            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.ad_list_native_item, parent, false);
                holder = new NativeAdItemViewHolder((view));
                break;

            default:
                view = LayoutInflater.from(context).inflate(R.layout.view_article_list_item, parent, false);
                holder = new ArticleListItemViewHolder((view));
                break;
        }

        return holder;
    }

    /**
     * Holder for the large first-item row. ButterKnife.bind fills the annotated fields from the
     * inflated view, so every id must exist in view_article_list_first_item.
     */
    static class ArticleListFirstItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.article_list_thumb)
        ImageView thumb;

        @BindView(R.id.article_list_title)
        TextView title;

        @BindView(R.id.article_list_pr)
        TextView pr;

        @BindView(R.id.article_list_limited)
        ImageView membershipLimited;
        
        private ArticleListFirstItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the fortune row. Its five ids must exist in view_article_list_fortune_item, or
     * binding throws when the holder is created.
     */
    static class ArticleListFortuneItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.article_list_fortune_thumb)
        ImageView fortuneThumb;

        @BindView(R.id.article_list_fortune_constellation)
        TextView constellation;

        @BindView(R.id.article_list_fortune_ranking)
        TextView ranking;

        @BindView(R.id.article_list_fortune_genre)
        TextView genre;

        @BindView(R.id.article_list_fortune_score)
        ImageView scoreImage;

        private ArticleListFortuneItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the regular article row, with public fields and constructor so it can be used
     * outside this adapter.
     */
    public static class ArticleListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.article_list_thumb)
        public ImageView thumb;

        @BindView(R.id.article_list_title)
        public TextView title;

        @BindView(R.id.article_list_author)
        public TextView author;

        @BindView(R.id.article_list_pr)
        public TextView pr;

        @BindView(R.id.article_list_limited)
        public ImageView membershipLimited;

        @BindView(R.id.article_list_clip)
        public ArticleListClipView clip;

        public ArticleListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for ad rows. The container is emptied and refilled with the item's ad view on each
     * bind.
     */
    public static class NativeAdItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad_list_container)
        public ViewGroup container;

        public NativeAdItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
