/*
 * Loads pages of Instagram items through the API service and hands them to the view. prepare and
 * loadInstagramPage both go through fetchInstagramPage, which checks connectivity first and then
 * enqueues an asynchronous request; page 1 replaces the view's items and later pages are appended.
 * refreshInstagramList clears the error state, starts page 1 again and ends refreshing without
 * waiting for the response.
 */
package app.article.list.presenter;

import java.util.List;

import app.api.ApiService;
import app.api.NetworkChecker;
import app.article.list.contract.InstagramListPresenter;
import app.article.list.contract.InstagramListView;

import press.laurier.app.list.model.InstagramListItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Represents the InstagramListPresenter interface methods.
 */
public class InstagramListPresenterImpl implements InstagramListPresenter {
    private final InstagramListView instagramView;
    private final ApiService instagramApi;
    private final NetworkChecker networkChecker;

    public InstagramListPresenterImpl(InstagramListView instagramView, ApiService instagramApi, NetworkChecker networkChecker) {
        this.instagramView = instagramView;
        this.instagramApi = instagramApi;
        this.networkChecker = networkChecker;
    }

    /**
     * Loading is shown before the connectivity check, so the offline path and both callbacks each
     * close it with hideLoading.
     */
    private void fetchInstagramPage(int page, int itemCount) {
        instagramView.showLoading();

        if (!networkChecker.isConnected()) {
            instagramView.hideLoading();
            instagramView.onNoNetworkError();
            return;
        }

        // The second argument is the fixed string "displaydate"; itemCount is not sent to the API,
        // only forwarded to appendInstagramItems.
        Call<List<InstagramListItem>> instagramListApi = instagramApi.getInstagramList(page, "displaydate");
        instagramListApi.enqueue(new Callback<List<InstagramListItem>>() {
            @Override
            public void onResponse(Call<List<InstagramListItem>> call, Response<List<InstagramListItem>> response) {
                instagramView.hideLoading();

                if (!response.isSuccessful()) {
                    instagramView.onLoadError();
                    return;
                }

                List<InstagramListItem> instagrams = response.body();
                // A null or empty body leaves the list unchanged and shows no error.
                if (instagrams == null || instagrams.isEmpty()) return;

                // Page 1 replaces the items and pages 2 and up append; a page of 0 or below is
                // dropped with no view call.
                if (page == 1) {
                    instagramView.showInstagramItems(instagrams);
                } else if (1 < page) {
                    instagramView.appendInstagramItems(response.body(), page, itemCount);
                }
            }

            @Override
            public void onFailure(Call<List<InstagramListItem>> call, Throwable t) {
                Timber.e(t);
                instagramView.hideLoading();
                instagramView.onLoadError();
            }
        });
    }

    /**
     * For loading Instagram list using the passed arguments.
     * Calls fetchInstagramPage method.
     *
     * @param page      the page number.
     * @param itemCount the item count passed on to the view.
     */
    @Override
    public void loadInstagramPage(int page, int itemCount) {
        fetchInstagramPage(page, itemCount);
    }

    /**
     * Refreshes Instagram list page.
     */
    @Override
    public void refreshInstagramList() {
        instagramView.onResetErrorState();

        prepare();

        // finishRefreshing runs right after the request is enqueued, before its callback arrives.
        instagramView.finishRefreshing();
    }

    /**
     * Fetches and show Instagram page.
     * Calls fetchInstagramPage
     */
    @Override
    public void prepare() {
        fetchInstagramPage(1, 0);
    }
}
