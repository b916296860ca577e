/*
 * Contract for loading one information entry by its id.
 */
package app.information.contract;

public interface InformationDetailPresenter {
    void loadInformationDetail(String infoId);
}
