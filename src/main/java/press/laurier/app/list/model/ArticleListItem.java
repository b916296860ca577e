/*
 * Holds one article-list entry that Gson fills from JSON using the @SerializedName keys, including
 * the fortune fields (constellation, rank, genre, score) that share the same type. Two transient
 * fields mark an entry as a native ad and carry its View, so Gson neither reads nor writes them,
 * while the read flag is an ordinary field that Gson maps under its Java name. Callers fill most
 * data through JSON or the long constructor and later adjust category, codes, dates, ad state and
 * read state through the setters.
 */
package press.laurier.app.list.model;

import android.view.View;

import com.google.gson.annotations.SerializedName;

public class ArticleListItem {

    /**
     * Gson uses this no-argument constructor, so the field initialisers run and a parsed item
     * starts with isNativeAd false and isRead false.
     */
    public ArticleListItem() {}
    /**
     * Sets every JSON-backed field except date, which stays null until setDate or a parsed "date"
     * key fills it; the constellation argument lands in fortuneConstellation.
     */
    public ArticleListItem(String title, String image, String thumb, int membershipLimited, String  appLimited, String author, String category, String pr, String newscode, String newsdate, String externalUrl, String clipCount, String constellation, String fortuneRank, String fortuneGenre, int fortuneScore) {
        this.title = title;
        this.image = image;
        this.thumb = thumb;
        this.membershipLimited = membershipLimited;
        this.appLimited = appLimited;
        this.author = author;
        this.category = category;
        this.pr = pr;
        this.newscode = newscode;
        this.newsdate = newsdate;
        this.externalUrl = externalUrl;
        this.clipCount = clipCount;
        this.fortuneConstellation = constellation;
        this.fortuneRank = fortuneRank;
        this.fortuneGenre = fortuneGenre;
        this.fortuneScore = fortuneScore;
    }

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("thumb")
    private String thumb;

    /**
     * Kept as an int and exposed only through isMembershipLimited, which treats any positive value
     * as limited: 1 gives true, while 0 or -1 gives false.
     */
    @SerializedName("membership_limited")
    private int membershipLimited;

    @SerializedName("app_limited")
    private String appLimited;

    @SerializedName("author")
    private String author;

    @SerializedName("category")
    private String category;

    @SerializedName("pr")
    private String pr;

    @SerializedName("newscode")
    private String newscode;

    @SerializedName("newsdate")
    private String newsdate;

    @SerializedName("date")
    private String date;

    @SerializedName("external_url")
    private String externalUrl;

    @SerializedName("clip_count")
    private String clipCount;

    @SerializedName("constellation")
    private String fortuneConstellation;

    @SerializedName("rank")
    private String fortuneRank;

    @SerializedName("genre")
    private String fortuneGenre;

    /**
     * Read from the JSON number under "score"; a missing key leaves it at 0.
     */
    @SerializedName("score")
    private int fortuneScore;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getThumb() {
        return thumb;
    }

    public boolean isMembershipLimited() {
        return membershipLimited > 0;
    }

    public String getAuthor() {
        return author;
    }

    public String getCategory() {
        return category;
    }

    public String getPr() {
        return pr;
    }

    public String getNewscode() {
        return newscode;
    }

    public String getNewsdate() {
        return newsdate;
    }

    public String getDate() {
        return date;
    }

    public String getClipCount() {
        return clipCount;
    }

    public String getFortuneConstellation() {
        return fortuneConstellation;
    }

    public String getFortuneRank() {
        return fortuneRank;
    }

    public String getFortuneGenre() {
        return fortuneGenre;
    }

    public int getFortuneScore() {
        return fortuneScore;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setNewscode(String newscode) {
        this.newscode = newscode;
    }

    public void setNewsdate(String newsdate) {
        this.newsdate = newsdate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public View getAdView() { return adView; }

    public void setAdView(View adView) {this.adView = adView; }

    public Boolean isNativeAd() {
        return isNativeAd;
    }

    public void setNativeAd(Boolean nativeAd) {
        isNativeAd = nativeAd;
    }

    private transient View adView;

    /**
     * Boxed, so it becomes null only through setNativeAd(null), after which unboxing the result of
     * isNativeAd throws a NullPointerException.
     */
    private transient Boolean isNativeAd = false;

    private boolean isRead = false;

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
