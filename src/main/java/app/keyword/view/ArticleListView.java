/*
 * Display calls that ClipPresenter drives: replacing or appending results, clip codes, the empty
 * state and clip events. The loading, error and opening calls it also makes come from ApiCall.
 */
package app.keyword.view;

import java.util.List;

import press.laurier.app.application.rx.ApiCall;
import press.laurier.app.clip.model.ClipEvent;
import press.laurier.app.list.model.ArticleListItem;

public interface ArticleListView extends ApiCall {
    void showArticles(List<ArticleListItem> articleList);
    void appendArticles(List<ArticleListItem> articleList, int pageNumber, int lastArticleRead);
    void showClipCodes(List<String> clipCodeList);

    void showEmpty();

    void showClipEvent(ClipEvent clipEvent);
}
