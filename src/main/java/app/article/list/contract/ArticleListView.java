package app.article.list.contract;

import java.util.List;

import press.laurier.app.application.rx.ApiCall;
import press.laurier.app.clip.model.ClipEvent;
import press.laurier.app.list.model.ArticleListItem;

/**
 * Display side of the article list. getFortuneSign is read only when loading page 1 of the ALL
 * tab.
 */
public interface ArticleListView extends ApiCall {
    void showBirthdayPicker();
    void showArticles(List<ArticleListItem> articles);
    void appendArticles(List<ArticleListItem> articles, int page, int itemCount);
    void finishRefreshing();
    void trackFortuneTap(String state);
    void showClipEvent(ClipEvent event);
    void showClipCodes(List<String> clipCodes);
    String getFortuneSign();
    void insertAd(int position);
    void openFortuneDetail(String zodiacSign);
}
