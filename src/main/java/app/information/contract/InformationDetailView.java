/*
 * View contract that adds display of a single information item to the base view.
 */
package app.information.contract;

import press.laurier.app.application.rx.BaseView;
import press.laurier.app.information.model.InformationItem;

public interface InformationDetailView extends BaseView {
    void showInformationDetail(InformationItem item);
}
