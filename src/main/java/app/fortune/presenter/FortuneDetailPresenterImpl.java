/*
 * Loads one fortune's detail for a detail screen. loadFortune shows a loading state, stops with a
 * no-network error when offline, and otherwise fetches the detail asynchronously through the API.
 * Every outcome hides the loading state before reporting, and only a successful HTTP response
 * reaches the view's tracking and display calls.
 */
package app.fortune.presenter;

import app.api.ApiService;
import app.api.NetworkChecker;
import app.fortune.view.FortuneCallback;
import app.fortune.view.FortuneDetailView;

import press.laurier.app.fortune.model.FortuneDetail;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class FortuneDetailPresenterImpl implements FortuneCallback {
    private final FortuneDetailView view;
    private final ApiService api;
    private final NetworkChecker networkChecker;

    public FortuneDetailPresenterImpl(FortuneDetailView view, ApiService api, NetworkChecker networkChecker) {
        this.view = view;
        this.api = api;
        this.networkChecker = networkChecker;
    }

    @Override
    public void loadFortune(String fortuneId) {
        view.showLoading();
        // The connectivity check runs after showLoading, so hideLoading is needed here or the
        // loading state would stay up with no request pending.
        if (!networkChecker.isConnected()) {
            view.hideLoading();
            view.onNoNetworkError();
            return;
        }

        api.getFortuneDetail(fortuneId).enqueue(new Callback<FortuneDetail>() {
            @Override
            public void onResponse(Call<FortuneDetail> call, Response<FortuneDetail> response) {
                view.hideLoading();

                // isSuccessful accepts only 2xx codes, so a 404 or 500 lands here and is logged
                // with the response summary.
                if (!response.isSuccessful()) {
                    Timber.w("API getFortuneDetail is failed. : %s", response.toString());
                    view.onLoadError();
                    return;
                }

                // Screen tracking fires before the body is shown, and only on success, never for
                // errors.
                view.trackFortuneScreen();
                view.showFortuneDetail(response.body());
            }

            @Override
            public void onFailure(Call<FortuneDetail> call, Throwable throwable) {
                Timber.e(throwable);
                view.hideLoading();
                view.onLoadError();
            }
        });
    }
}
