/*
 * Actions that KeywordListPresenter implements: loading keywords, opening articles and reporting
 * an error message.
 */
package app.keyword.view;

import press.laurier.app.search.model.KeywordListArticleItem;

public interface KeywordListView {
    void prepare();
    void openArticle(String articleNo);
    void openKeywordArticle(KeywordListArticleItem listArticleItem);

    void showError(String errorMessage);
}
