/*
 * Backs an Instagram detail screen. loadInstagramDetail fetches the post, shows it, and then fires
 * three independent page-1 requests for related articles, related items and related posts. Their
 * responses may arrive in any order, and each fills its own view section. Only the main fetch
 * touches the loading, network and error states. The related requests and the clip code lookup
 * report nothing to the view on failure and at most log it. Clip changes go straight to the clip
 * service.
 */
package app.instagram.presenter;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.api.NetworkChecker;
import app.clip.service.ClipService;
import app.instagram.contract.InstagramListPresenter;
import app.instagram.contract.InstagramListView;

import press.laurier.app.clip.model.ClipInformationList;
import press.laurier.app.instagram.model.Instagram;
import press.laurier.app.instagram.model.RelatedInstagram;
import press.laurier.app.instagram.model.RelatedItem;
import press.laurier.app.instagram.model.Timeline;
import press.laurier.app.list.model.ArticleListItem;
import press.laurier.app.list.model.InstagramListItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class InstagramListPresenterImpl implements InstagramListPresenter {
    private final InstagramListView view;
    private final ApiService api;
    private final ClipService clipService;
    private final NetworkChecker networkChecker;

    public InstagramListPresenterImpl(InstagramListView view, ApiService api, ClipService clipService, NetworkChecker networkChecker) {
        this.view = view;
        this.api = api;
        this.clipService = clipService;
        this.networkChecker = networkChecker;
    }

    /**
     * All view state changes for the detail flow happen here, and loading is hidden on every path
     * before success or an error is shown.
     */
    private void fetchInstagram(String instagramId, String actionPage) {
        view.showLoading();

        if (!networkChecker.isConnected()) {
            view.hideLoading();
            view.onNoNetworkError();
            return;
        }

        api.getInstagram(instagramId).enqueue(new Callback<Instagram>() {
            @Override
            public void onResponse(Call<Instagram> call, Response<Instagram> response) {
                view.hideLoading();

                if (!response.isSuccessful()) {
                    view.onLoadError();
                    return;
                }

                // With a null body, loading is already hidden, yet no detail, error or related
                // request follows.
                if (response.body() != null) {
                    view.showInstagramDetail(response.body());
                    // The related requests start only after the post is shown, because two of them
                    // need its tags; related items are keyed by the post id instead.
                    loadRelatedArticles(1, response.body().getTags(), actionPage);
                    loadRelatedItems(1, actionPage, instagramId);
                    loadRelatedInstagram(1, response.body().getTags(), actionPage);
                }
            }

            @Override
            public void onFailure(Call<Instagram> call, Throwable throwable) {
                Timber.e(throwable);

                view.hideLoading();
                view.onLoadError();
            }
        });

    }

    /**
     * Shows related articles for the post's tags. Non-2xx responses and null or empty lists leave
     * the section untouched without logging.
     */
    private void loadRelatedArticles(int page, List<String> tags, String actionPage) {
        api.getArticleListByIds(page, tags, actionPage).enqueue(new Callback<List<ArticleListItem>>() {
            @Override
            public void onResponse(Call<List<ArticleListItem>> call, Response<List<ArticleListItem>> response) {
                if (!response.isSuccessful()) {
                    return;
                }

                List<ArticleListItem> articleList = response.body();
                if (articleList == null || articleList.isEmpty()) {
                    return;
                }

                view.showRelatedArticles(articleList);
            }

            @Override
            public void onFailure(Call<List<ArticleListItem>> call, Throwable throwable) {
                Timber.e(throwable);
            }
        });
    }

    private void loadRelatedInstagram(int page, List<String> tags, String actionPage) {
        api.getRelatedInstagram(page, "displaydate", tags, actionPage).enqueue(new Callback<RelatedInstagram>() {
            @Override
            public void onResponse(Call<RelatedInstagram> call, Response<RelatedInstagram> response) {
                if (!response.isSuccessful()) {
                    return;
                }

                List<InstagramListItem> instagramList;
                // A null body becomes an empty list and returns below, so the later getCaption
                // call is reached only with a non-null body.
                if (response.body() != null) {
                    instagramList = response.body().getContents();
                } else {
                    instagramList = new ArrayList<>();
                }

                // The empty check runs before trimming. For example, 7 items give 7 % 3 = 1, and
                // subList(1, 7) keeps the last 6. With 1 or 2 items, the list passes this check
                // but trims to an empty list, which is still shown.
                if (instagramList.isEmpty()) {
                    return;
                }

                // Skip leading items so the shown count is a multiple of three
                view.showRelatedInstagram(response.body().getCaption(), instagramList.subList(instagramList.size() % 3, instagramList.size()));
            }

            @Override
            public void onFailure(Call<RelatedInstagram> call, Throwable throwable) {
                Timber.e(throwable);
            }
        });
    }

    /**
     * Shows related items for the post id rather than its tags. A null body again becomes an empty
     * list and returns early, so the caption is read only from a non-null body.
     */
    private void loadRelatedItems(int page, String actionPage, String instagramId) {
        api.getRelatedItem(page, actionPage, instagramId).enqueue(new Callback<RelatedItem>() {
            @Override
            public void onResponse(Call<RelatedItem> call, Response<RelatedItem> response) {

                if (!response.isSuccessful()) {
                    return;
                }

                List<Timeline> contents;
                if (response.body() != null) {
                    contents = response.body().getContents();
                } else {
                    contents = new ArrayList<>();
                }

                if (contents.isEmpty()) {
                    return;
                }

                view.showRelatedItems(response.body().getCaption(), contents);
            }

            @Override
            public void onFailure(Call<RelatedItem> call, Throwable throwable) {
                Timber.e(throwable);
            }
        });
    }

    @Override
    public void updateClip(String instagramId, String type, String infoId, boolean add) {
        // Only delegates to the clip service; there is no network check, and the view is not told
        // of the change.
        if (add) {
            clipService.addClip(instagramId, type, infoId);
        } else {
            clipService.deleteClip(instagramId, type, infoId);
        }
    }

    @Override
    public void loadClipInfoList(String instagramId, String actionPage, List<String> tags) {
        // Always asks for page 1 of the clip information for the given tags.
        api.getClipInformations(instagramId, actionPage, tags, 1).enqueue(new Callback<ClipInformationList>() {
            @Override
            public void onResponse(Call<ClipInformationList> call, Response<ClipInformationList> response) {
                // A null body counts as a failure here and is logged with the same warning as a
                // non-2xx response.
                if (!response.isSuccessful() || response.body() == null) {
                    Timber.w("API clipInfoList is failed.");
                    return;
                }

                // TextUtils.equals accepts null, so a null actionPage takes the showItemClipCodes
                // branch.
                if (TextUtils.equals(actionPage, "news")) {
                    // The match is exact and case-sensitive: "news" lands here, while "News" or
                    // any other page takes the item branch.
                    view.showArticleClipCodes(response.body().getClipUniquecodeList());
                } else {
                    view.showItemClipCodes(response.body().getClipUniquecodeList());
                }
            }

            @Override
            public void onFailure(Call<ClipInformationList> call, Throwable throwable) {
                // Failures leave both clip code lists as they were.
                Timber.e(throwable);
            }
        });
    }

    @Override
    public void loadInstagramDetail(String instagramId, String actionPage) {
        // Public entry point that adds nothing beyond fetchInstagram, which owns the whole load
        // flow.
        fetchInstagram(instagramId, actionPage);
    }
}
