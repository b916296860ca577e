/*
 * Drives the information list screen. prepare shows loading, reports no-network when offline, and
 * otherwise fetches the list asynchronously. onInformationSelected forwards a chosen notice id
 * straight to the view for navigation. Loading is hidden on every exit path before any result or
 * error reaches the view.
 */
package app.information.presenter;

import java.util.List;

import app.api.ApiService;
import app.api.NetworkChecker;
import app.information.contract.InformationListPresenter;
import app.information.contract.InformationListView;

import press.laurier.app.information.model.InformationListItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class InformationListPresenterImpl implements InformationListPresenter {
    private final InformationListView view;
    private final ApiService api;
    private final NetworkChecker networkChecker;

    public InformationListPresenterImpl(InformationListView view, ApiService api, NetworkChecker networkChecker) {
        this.view = view;
        this.api = api;
        this.networkChecker = networkChecker;
    }

    @Override
    public void onInformationSelected(String noticeId) {
        // There is no validation or network check here, and the id is passed on unchanged,
        // including null.
        view.openInformationDetail(noticeId);
    }

    @Override
    public void prepare() {
        view.showLoading();

        if (!networkChecker.isConnected()) {
            view.hideLoading();
            view.onNoNetworkError();
            return;
        }

        api.getInformationList().enqueue(new Callback<List<InformationListItem>>() {
            @Override
            public void onResponse(Call<List<InformationListItem>> call, Response<List<InformationListItem>> response) {
                view.hideLoading();

                if (!response.isSuccessful()) {
                    Timber.w("API getInformationList is failed. : %s", response.toString());
                    view.onLoadError();
                    return;
                }

                List<InformationListItem> informationListItems = response.body();
                // A null body or an empty list only logs a warning. Loading is already hidden, but
                // neither onLoadError nor showInformationList is called, so the view keeps
                // whatever it showed before.
                if (informationListItems == null || informationListItems.isEmpty()) {
                    Timber.w("API getInformationList is empty. : %s", response.toString());
                    return;
                }

                view.showInformationList(informationListItems);
            }

            @Override
            public void onFailure(Call<List<InformationListItem>> call, Throwable throwable) {
                // Transport failures share onLoadError with HTTP errors, unlike the empty-list
                // case above.
                Timber.e(throwable);

                view.hideLoading();
                view.onLoadError();
            }
        });

    }
}
