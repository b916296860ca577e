/*
 * Display side of the Instagram list: replacing it with a first page, appending later pages, and
 * ending a refresh.
 */
package app.article.list.contract;

import java.util.List;

import press.laurier.app.application.rx.BaseView;
import press.laurier.app.list.model.InstagramListItem;

public interface InstagramListView extends BaseView {
    void showInstagramItems(List<InstagramListItem> instagrams);
    void appendInstagramItems(List<InstagramListItem> instagrams, int page, int itemCount);
    void finishRefreshing();
}
