package app.information.contract;

import java.util.List;

import press.laurier.app.application.rx.BaseView;
import press.laurier.app.information.model.InformationListItem;

/**
 * View for the information list; openInformationDetail gets the notice id the presenter forwards.
 */
public interface InformationListView extends BaseView {
    void showInformationList(List<InformationListItem> informations);

    void openInformationDetail(String noticeId);
}
