/*
 * Entry points for loading, paging and refreshing an Instagram item list.
 */
package app.article.list.contract;

public interface InstagramListPresenter {
    void loadInstagramPage(int page, int itemCount);
    void refreshInstagramList();
    void prepare();
}
