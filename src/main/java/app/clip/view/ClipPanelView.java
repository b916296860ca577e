/*
 * Declares the actions a clip panel asks of its handler. These are starting and paging keyword
 * searches, adding or removing a clip, loading clip information, forwarding clip events and
 * opening an article, which depends on a free-membership count.
 */
package app.clip.view;

import java.util.List;

import press.laurier.app.clip.model.ClipEvent;
import press.laurier.app.list.model.ArticleListItem;

public interface ClipPanelView {
    void loadArticles(String searchWords);
    void toggleClip(String userId, String contentType, String articleId, boolean isAdd);
    void loadClipInfo(String userId, String contentType, List<String> clipCodeList);

    void onClipEvent(ClipEvent clipEvent);
    void openArticle(ArticleListItem articleListItem, int freeMembershipCount);
    void loadSearchResults(String searchWords, int pageNumber, int lastArticleRead);
}
