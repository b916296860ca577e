/*
 * Holds one fortune as Gson reads it from JSON: the page HTML, plus the title and URL used for
 * sharing, each mapped by its SerializedName key.
 */
package press.laurier.app.fortune.model;

import com.google.gson.annotations.SerializedName;

public class FortuneDetail {
    @SerializedName("html")
    private String html;
    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("share_url")
    private String shareUrl;

    public String getHtml() {
        return html;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
