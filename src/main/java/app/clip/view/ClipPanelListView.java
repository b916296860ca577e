/*
 * Callback contract through which a view that also extends ApiCall receives article lists, further
 * pages with their page number and last-read index, clip codes, an empty state, and clip events.
 */
package app.clip.view;

import java.util.List;

import press.laurier.app.application.rx.ApiCall;
import press.laurier.app.clip.model.ClipEvent;
import press.laurier.app.list.model.ArticleListItem;

/**
 * Same result callbacks as ArticleListView, with clip events delivered to showClipEvent.
 */
public interface ClipPanelListView extends ApiCall {
    void showArticles(List<ArticleListItem> articleList);
    void appendArticles(List<ArticleListItem> articleList, int pageNumber, int lastArticleRead);
    void showClipCodes(List<String> clipCodeList);

    void showEmpty();

    void showClipEvent(ClipEvent clipEvent);
}
