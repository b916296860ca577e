/*
 * Gson model of one related-article link (title, subtitle, thumbnail, URL). Two transient fields,
 * a native-ad flag and an ad View, are skipped by Gson and set at runtime, so one list can mix
 * parsed links with ad entries.
 */
package press.laurier.app.article.model;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.annotations.SerializedName;

import app.deeplink.UriParser;

public class ArticleRelatedLink {

    @SerializedName("title") private String title = null;
    @SerializedName("subtitle") private String subtitle = null;
    @SerializedName("thumb") private String thumb = null;
    @SerializedName("url") private String url = null;
    private transient Boolean isNativeAd = false;
    private transient View adView = null;

    public View getAdView() {
        return adView;
    }

    /**
     * Returns null for a null or empty URL without parsing; otherwise UriParser extracts the
     * article id from the parsed Uri.
     */
    public String getNewsCodeFromUrl() {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return UriParser.getInstance().parseArticleId(Uri.parse(url));
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public Boolean isNativeAd() {
        return isNativeAd;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public void setNativeAd(Boolean nativeAd) {
        this.isNativeAd = nativeAd;
    }
}
