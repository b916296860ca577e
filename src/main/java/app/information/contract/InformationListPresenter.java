/*
 * Contract for loading the information list and handling a selected notice.
 */
package app.information.contract;

public interface InformationListPresenter {
    void onInformationSelected(String noticeId);

    void prepare();
}
