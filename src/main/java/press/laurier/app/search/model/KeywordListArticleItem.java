/*
 * Gson fills four fields from their JSON keys. Getters exist only for the newscode and the image
 * URL.
 */
package press.laurier.app.search.model;

import com.google.gson.annotations.SerializedName;

public class KeywordListArticleItem {

  @SerializedName("newscode")
  private String newscode;

  @SerializedName("img_url")
  private String thumb;

  @SerializedName("app_limited")
  private String appLimited;

  @SerializedName("membership_limited")
  private String membershipLimited;

  public String getNewscode() {
    return newscode;
  }

  public String getThumb() {
    return thumb;
  }
}
