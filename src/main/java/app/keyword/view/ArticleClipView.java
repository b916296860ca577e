/*
 * Contract that ClipPresenter implements: starting and paging searches, adding or removing clips
 * and loading clip info by user id and password, forwarding clip events, and gated article
 * opening.
 */
package app.keyword.view;

import java.util.List;

import press.laurier.app.clip.model.ClipEvent;
import press.laurier.app.list.model.ArticleListItem;

public interface ArticleClipView {
    void loadArticles(String searchWords);
    void toggleClip(String userId, String password, String articleId, boolean doClip);
    void loadClipInfo(String userId, String password, List<String> clipCodeList);

    void onClipEvent(ClipEvent clip);
    void openArticle(ArticleListItem articleListItem, int freeMembershipCount);
    void loadSearchResults(String searchWords, int pageNumber, int articleIdLast);
}
