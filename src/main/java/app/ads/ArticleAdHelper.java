/*
 * Loads an ad view for one article list item and hands it to an ArticleAdListener. loadAd first
 * requests a DFP banner, inflated from a layout picked by the item's newscode and targeted with
 * the item's ad category. If that banner fails, it falls back to a native ad from an AdX unit,
 * bound into a content or app-install layout with thumbnail, PR label and headline. Rejected items
 * and native load failures end in onAdFailed, and a null listener means results are dropped. The
 * shared RequestOptions gives every Glide thumbnail a center crop and the same placeholder and
 * error image.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import press.laurier.app.R;
import press.laurier.app.ad.model.AdxUnitId;
import press.laurier.app.ad.model.DfpLayoutId;
import press.laurier.app.list.model.ArticleListItem;
import press.laurier.app.list.model.Category;
import press.laurier.app.list.model.TabCategory;

public class ArticleAdHelper {
    /**
     * Created on the first getInstance call; the constructor is public, so callers can also make
     * separate instances.
     */
    private static ArticleAdHelper instance;

    public static ArticleAdHelper getInstance() {
        if (instance == null) {
            instance = new ArticleAdHelper();
        }
        return instance;
    }

    /**
     * Configured once in the constructor and reused for every thumbnail load in both native
     * branches.
     */
    private final RequestOptions requestOptions = new RequestOptions();

    public ArticleAdHelper() {
        requestOptions.centerCrop().placeholder(R.drawable.noimg_thumb).error(R.drawable.noimg_thumb);
    }

    /**
     * pubDate is in epoch milliseconds, and toDays truncates. For example, 6 days 23 hours ago
     * gives 6 and false, and exactly 7 days gives true. A future pubDate gives a negative interval
     * and so false.
     */
    public boolean isOlderThanSevenDays(long pubDate) {
        long currentMilliSec = System.currentTimeMillis();
        long intervalMilliSec = currentMilliSec - pubDate;
        long intervalDays = TimeUnit.MILLISECONDS.toDays(intervalMilliSec);
        return 7L <= intervalDays;
    }

    /**
     * Always starts with the DFP banner; height is used only for the banner's full-width size, not
     * by the native fallback.
     */
    public void loadAd(final Context context, final ArticleListItem item, final int height, ArticleAdListener listener) {
        loadDfpAd(context, item, height, listener);
    }

    protected void loadDfpAd(final Context context, final ArticleListItem item, final int height, final ArticleAdListener listener) {
        if (context == null) {
            notifyAdFailed(item, listener);
            return;
        }

        // Items that are not ad slots fail at once, and no request is made.
        if (!item.isNativeAd()) {
            notifyAdFailed(item, listener);
            return;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A result of 0 is treated as no layout for this newscode, and the slot fails without
        // trying the native fallback.
        final int layoutId = DfpLayoutId.getLayoutId(item.getNewscode());
        if (layoutId == 0) {
            notifyAdFailed(item, listener);
            return;
        }

        // Inflated with no parent so the caller can attach it anywhere; the layout's root must be
        // a PublisherAdView or the cast throws.
        final PublisherAdView dfpMediumRectangle = (PublisherAdView) inflater.inflate(layoutId, null);
        // Offers two sizes: the 300x250 medium rectangle, or full width at the caller's height.
        // The served ad picks one.
        dfpMediumRectangle.setAdSizes(AdSize.MEDIUM_RECTANGLE, new AdSize(AdSize.FULL_WIDTH, height));

        HashMap<String, String> param = new HashMap<>();
        // The only custom targeting key sent with the banner is "category".
        param.put("category", Category.getAdCategory(item.getCategory()));

        // A new loader is made per call; DfpBannerLoader keeps no per-request state, so this
        // matches using its singleton.
        DfpBannerLoader loader = new DfpBannerLoader();
        loader.loadBanner(dfpMediumRectangle, param, new DfpBannerLoader.BannerAdListener() {
            @Override
            public void onAdLoaded(View v) {
                // v is the PublisherAdView inflated above, passed back by the loader once it has
                // content.
                notifyAdLoaded(item, v, listener);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // the DFP banner failed, fall back to a native ad
                loadNativeAd(context, item, listener);
            }
        });
    }

    /**
     * Native fallback, reached only from the DFP failure callback; it repeats the null and type
     * checks because it runs as a separate path.
     */
    private void loadNativeAd(final Context context, final ArticleListItem item, final ArticleAdListener listener) {
        if (context == null) {
            notifyAdFailed(item, listener);
            return;
        }

        if (!item.isNativeAd()) {
            notifyAdFailed(item, listener);
            return;
        }

        // A resource id for the ad unit string; 0 is treated as no unit for this newscode.
        int unitId = AdxUnitId.getUnitId(item.getNewscode());
        if (unitId == 0) {
            notifyAdFailed(item, listener);
            return;
        }

        String adUnitId = context.getString(unitId);

        NativeAdLoader loader = NativeAdLoader.getInstance();
        loader.loadNativeAd(context, adUnitId, new NativeAdLoader.NativeAdListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd contentAd) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                NativeContentAdView contentAdView = inflateContentAdView(inflater);

                // Null when the ad has neither an image nor a logo, in which case no Glide load is
                // started.
                final String url = getContentImageUrl(contentAd);
                if (!TextUtils.isEmpty(url)) {
                    ImageView imageView = contentAdView.findViewById(R.id.article_list_thumb);
                    Glide.with(context)
                            .load(url)
                            .apply(requestOptions)
                            .into(imageView);
                }
                // On the RANKING tab the PR label goes into the rank view; elsewhere it goes into
                // the PR view. The null check covers layouts without that view.
                TextView prView = null;
                TabCategory category = TabCategory.Companion.get(item.getCategory());
                if (category == TabCategory.RANKING) {
                    prView = contentAdView.findViewById(R.id.article_list_rank);
                } else {
                    prView = contentAdView.findViewById(R.id.article_list_pr);
                }
                if (prView != null) {
                    prView.setVisibility(View.VISIBLE);
                    prView.setText(context.getString(R.string.article_list_pr));
                }
                TextView textView = contentAdView.findViewById(R.id.article_list_title);
                textView.setText(contentAd.getHeadline());

                // The image and headline views are registered before setNativeAd, so the SDK knows
                // which asset views the ad shows.
                contentAdView.setImageView(contentAdView.findViewById(R.id.article_list_thumb));
                contentAdView.setHeadlineView(contentAdView.findViewById(R.id.article_list_title));
                contentAdView.setNativeAd(contentAd);

                notifyAdLoaded(item, contentAdView, listener);
            }

            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd appInstallAd) {
                // Same binding steps as the content ad, but the image falls back to the app icon
                // instead of the logo.
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                NativeAppInstallAdView appInstallAdView = inflateAppInstallAdView(inflater);

                final String url = getAppInstallImageUrl(appInstallAd);
                if (!TextUtils.isEmpty(url)) {
                    ImageView imageView = appInstallAdView.findViewById(R.id.article_list_thumb);
                    Glide.with(context)
                            .load(url)
                            .apply(requestOptions)
                            .into(imageView);
                }
                TextView prView = null;
                TabCategory category = TabCategory.Companion.get(item.getCategory());
                if (category == TabCategory.RANKING) {
                    prView = appInstallAdView.findViewById(R.id.article_list_rank);
                } else {
                    prView = appInstallAdView.findViewById(R.id.article_list_pr);
                }
                if (prView != null) {
                    prView.setVisibility(View.VISIBLE);
                    prView.setText(context.getString(R.string.article_list_pr));
                }
                TextView textView = appInstallAdView.findViewById(R.id.article_list_title);
                textView.setText(appInstallAd.getHeadline());

                appInstallAdView.setImageView(appInstallAdView.findViewById(R.id.article_list_thumb));
                appInstallAdView.setHeadlineView(appInstallAdView.findViewById(R.id.article_list_title));
                appInstallAdView.setNativeAd(appInstallAd);

                notifyAdLoaded(item, appInstallAdView, listener);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A native failure is final; there is no further fallback after DFP and native.
                notifyAdFailed(item, listener);
            }
        });
    }

    /**
     * Inflated without a parent; the clip view, if the layout has one, is hidden for ads.
     */
    private NativeContentAdView inflateContentAdView(LayoutInflater inflater) {
        NativeContentAdView adView = (NativeContentAdView) inflater.inflate(R.layout.ad_list_content_native, null);
        View clip = adView.findViewById(R.id.article_list_clip);
        if (clip != null) {
            clip.setVisibility(View.GONE);
        }

        return adView;
    }

    private NativeAppInstallAdView inflateAppInstallAdView(LayoutInflater inflater) {
        NativeAppInstallAdView adView = (NativeAppInstallAdView) inflater.inflate(R.layout.ad_list_install_native, null);
        View clip = adView.findViewById(R.id.article_list_clip);
        if (clip != null) {
            clip.setVisibility(View.GONE);
        }

        return adView;
    }

    /**
     * Uses the first image when the list is non-empty. Otherwise it uses the logo's URI, and
     * returns null when neither exists.
     */
    private String getContentImageUrl(NativeContentAd contentAd) {
        String url = null;
        if (contentAd.getImages() != null && !contentAd.getImages().isEmpty()) {
            url = contentAd.getImages().get(0).getUri().toString();
        } else {
            if (contentAd.getLogo() != null && contentAd.getLogo().getUri() != null) {
                url = contentAd.getLogo().getUri().toString();
            }
        }
        return url;
    }

    /**
     * Same rule as for content ads, with the app icon instead of the logo.
     */
    private String getAppInstallImageUrl(NativeAppInstallAd appInstallAd) {
        String url = null;

        if (appInstallAd.getImages() != null && !appInstallAd.getImages().isEmpty()) {
            url = appInstallAd.getImages().get(0).getUri().toString();
        } else {
            if (appInstallAd.getIcon() != null && appInstallAd.getIcon().getUri() != null) {
                url = appInstallAd.getIcon().getUri().toString();
            }
        }

        return url;
    }

    /**
     * With a null listener the loaded view is discarded silently.
     */
    private void notifyAdLoaded(ArticleListItem item, View v, ArticleAdListener listener) {
        if (listener == null) {
            return;
        }

        listener.onAdLoaded(item, v);
    }

    private void notifyAdFailed(ArticleListItem item, ArticleAdListener listener) {
        if (listener == null) {
            return;
        }

        listener.onAdFailed(item);
    }

    public interface ArticleAdListener {
        void onAdLoaded(ArticleListItem item, View v);
        void onAdFailed(ArticleListItem item);
    }
}
