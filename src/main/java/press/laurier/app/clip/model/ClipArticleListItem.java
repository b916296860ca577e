/*
 * Gson model of one clipped-article list entry. The flags arrive as integers and are exposed as
 * booleans, while clip_count stays a string.
 */
package press.laurier.app.clip.model;

import com.google.gson.annotations.SerializedName;

public class ClipArticleListItem {
    /**
     * Gson leaves these int fields at 0 when the key is missing, which the boolean getters below
     * read as false.
     */
    @SerializedName("app_limited") private int appLimited;
    @SerializedName("author") private String author = null;
    @SerializedName("category") private String category = null;
    @SerializedName("clip_count") private String clipCount = null;
    @SerializedName("content_enabled") private int contentEnabled;
    @SerializedName("content_type") private String contentType = null;
    @SerializedName("external_url") private String externalUrl = null;
    @SerializedName("image") private String image = null;
    @SerializedName("membership_limited") private int membershipLimited;
    @SerializedName("newscode") private String newscode = null;
    @SerializedName("pr") private String pr = null;
    @SerializedName("thumb") private String thumb = null;
    @SerializedName("title") private String title = null;

    public String getAuthor() {
        return author;
    }

    public String getCategory() {
        return category;
    }

    public String getClipCount() {
        return clipCount;
    }

    public String getImage() {
        return image;
    }

    public String getNewscode() {
        return newscode;
    }

    public String getPr() {
        return pr;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Any positive value counts as enabled; for example 1 gives true, while 0 or a negative value
     * gives false.
     */
    public boolean isContentEnabled() {
        return contentEnabled > 0;
    }

    /**
     * Follows the same rule: membership_limited 2 gives true, and 0 gives false.
     */
    public boolean isMembershipLimited() {
        return membershipLimited > 0;
    }
}
