/*
 * Display that KeywordListPresenter drives: keywords, keyword errors and opening an article by
 * number, plus the loading calls inherited from BaseView.
 */
package app.keyword.view;

import java.util.List;

import press.laurier.app.application.rx.BaseView;
import press.laurier.app.search.model.KeywordListItem;

public interface KeywordSearchView extends BaseView {
    void showKeywords(List<KeywordListItem> keywordList);
    void showKeywordError(String error);
    void openArticle(String articleNo);
}
