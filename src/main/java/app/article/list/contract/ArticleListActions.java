/*
 * Operations a presenter offers an article-list screen: loading and paging a tab's articles,
 * reloading a tab, toggling and listing clips, reacting to article and fortune taps, inserting ads
 * and recording the session.
 */
package app.article.list.contract;

import app.ads.ArticleAdHelper;

import press.laurier.app.clip.model.ClipEvent;
import press.laurier.app.list.model.ArticleListItem;

public interface ArticleListActions {
    void loadFirstPage(String tabName);
    void toggleClip(String userId, String type, String newscode, boolean clipped);
    void onClipEvent(ClipEvent e);
    void onArticleClicked(ArticleListItem article, int page);
    void loadPage(String tabName, int page, int itemCount);
    void loadClipInfo(String userId, String type, String category);
    void onFortuneClick(String fortuneSign);
    void insertAds(int[] adPositions, ArticleAdHelper adHelper);
    void recordSession();
    void reloadTab(String tabName);
    void loadClipInfoList(String userId, String type, String category, int page);
}
