/*
 * Fetches one information entry and hands it to the detail view. loadInformationDetail shows
 * loading, then stops early when offline or when the id is missing, and otherwise fetches the
 * entry asynchronously. Each exit path hides loading before it reports success or an error.
 */
package app.information.presenter;

import app.api.ApiService;
import app.api.NetworkChecker;
import app.information.contract.InformationDetailPresenter;
import app.information.contract.InformationDetailView;

import press.laurier.app.information.model.InformationItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class InformationDetailPresenterImpl implements InformationDetailPresenter {
    private final InformationDetailView view;
    private final ApiService api;
    private final NetworkChecker networkChecker;

    public InformationDetailPresenterImpl(InformationDetailView view, ApiService api, NetworkChecker networkChecker) {
        this.view = view;
        this.api = api;
        this.networkChecker = networkChecker;
    }

    @Override
    public void loadInformationDetail(String infoId) {
        view.showLoading();

        if (!networkChecker.isConnected()) {
            view.hideLoading();
            view.onNoNetworkError();
            return;
        }

        // This runs after the connectivity check, so a null id while offline reports
        // onNoNetworkError rather than onLoadError. A null or empty id never reaches the API.
        if (infoId == null || infoId.equals("") ) {
            view.hideLoading();
            view.onLoadError();
            return;
        }

        api.getInformation(infoId).enqueue(new Callback<InformationItem>() {
            @Override
            public void onResponse(Call<InformationItem> call, Response<InformationItem> response) {
                view.hideLoading();

                if (!response.isSuccessful()) {
                    Timber.w("API getInformationDetail is failed. : %s", response.toString());
                    view.onLoadError();
                    return;
                }

                // Despite the list-like variable name, this holds one item: the parsed body of a
                // successful response.
                InformationItem informationListItems = response.body();
                view.showInformationDetail(informationListItems);
            }

            @Override
            public void onFailure(Call<InformationItem> call, Throwable throwable) {
                // Transport failures, where no response arrives at all, are logged in full and
                // reported with the same onLoadError as HTTP errors.
                Timber.e(throwable);

                view.hideLoading();
                view.onLoadError();
            }
        });

    }
}
