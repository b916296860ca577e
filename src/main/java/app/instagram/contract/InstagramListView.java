/*
 * View contract for an Instagram detail screen. It covers the post itself and three related
 * sections (posts, items and articles), each with its own display call. It also takes clip code
 * lists, split into article codes and item codes.
 */
package app.instagram.contract;

import java.util.List;

import press.laurier.app.application.rx.BaseView;
import press.laurier.app.instagram.model.Instagram;
import press.laurier.app.instagram.model.Timeline;
import press.laurier.app.list.model.ArticleListItem;
import press.laurier.app.list.model.InstagramListItem;

public interface InstagramListView extends BaseView {
    void showInstagramDetail(Instagram instagram);

    void showRelatedInstagram(String caption, List<InstagramListItem> items);

    void showArticleClipCodes(List<String> clipCodes);

    void showItemClipCodes(List<String> clipCodes);

    void showRelatedItems(String caption, List<Timeline> items);

    void showRelatedArticles(List<ArticleListItem> items);
}
