/*
 * One keyword and its articles, filled by Gson. The list stays null when news_list is absent.
 */
package press.laurier.app.search.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KeywordListItem {

  @SerializedName("keyword")
  private String keyword;

  @SerializedName("news_list")
  private List<KeywordListArticleItem> articleList;

  public List<KeywordListArticleItem> getArticleList() {
    return articleList;
  }

  public String getKeyword() {
    return keyword;
  }
}
