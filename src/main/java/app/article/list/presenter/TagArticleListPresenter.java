/*
 * Loads a tag's article list from the API and pushes the results into a ClipPanelListView, and
 * also handles clip toggles, clip-state lookup and article opening. Each load shows the loading
 * indicator and checks connectivity. It then enqueues an asynchronous Retrofit call whose callback
 * hides the indicator and routes to the show, append, empty or error view method according to the
 * page and the response. Page 1 replaces the list and later pages append with the caller's offset.
 * Clip changes go to the ClipService, while clip state comes from a separate API call.
 */
package app.article.list.presenter;

import java.util.List;

import app.api.ApiService;
import app.api.NetworkChecker;
import app.clip.service.ClipService;
import app.clip.view.ClipPanelListView;
import app.clip.view.ClipPanelView;

import press.laurier.app.clip.model.ClipEvent;
import press.laurier.app.clip.model.ClipInformationList;
import press.laurier.app.list.model.ArticleListItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class TagArticleListPresenter implements ClipPanelView {
    private final ClipPanelListView view;
    private final ClipService clipRepository;
    private final ApiService articleApi;
    private final NetworkChecker networkChecker;

    public TagArticleListPresenter(ClipPanelListView view,
                                ClipService clipRepository,
                                ApiService articleApi,
                                NetworkChecker networkChecker) {
        this.view = view;
        this.clipRepository = clipRepository;
        this.articleApi = articleApi;
        this.networkChecker = networkChecker;
    }

    /**
     * This overload does the work for both public entry points; page 1 counts as the first page,
     * and offset is only handed on to appendArticles.
     */
    private void loadArticles(String tagId, final int page, final int offset) {
        view.showLoading();

        // With no connection no request is sent, and the indicator shown just before is hidden
        // again so it does not stay on screen.
        if (!networkChecker.isConnected()) {
            view.hideLoading();
            view.onNoNetworkError();
            return;
        }

        articleApi.getTagArticleList(tagId, page)
                .enqueue(new Callback<List<ArticleListItem>>() {
                    @Override
                    public void onResponse(Call<List<ArticleListItem>> call,
                                           Response<List<ArticleListItem>> response) {
                        view.hideLoading();
                        // isFirstPage decides whether errors and empty results reach the view: an
                        // HTTP error on page 3 is only logged, so the pages already shown stay
                        // visible.
                        final boolean isFirstPage = (page == 1);

                        if (!response.isSuccessful()) {
                            Timber.w("API getTagArticleList is failed. : %s", response.toString());
                            if (isFirstPage) {
                                view.onLoadError();
                            }
                            return;
                        }

                        // The body of a successful response is used directly; an empty list on
                        // page 1 shows the empty state, while on later pages it just ends paging
                        // without telling the view.
                        final List<ArticleListItem> articles = response.body();
                        if (articles.isEmpty()) {
                            if (isFirstPage) {
                                view.showEmpty();
                            }
                            return;
                        }

                        if (isFirstPage) {
                            view.showArticles(articles);
                        } else {
                            view.appendArticles(articles, page, offset);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ArticleListItem>> call,
                                          Throwable t) {
                        // A transport failure reports onLoadError on any page, whereas an HTTP
                        // error response reports it only on page 1.
                        Timber.e(t);
                        view.hideLoading();
                        view.onLoadError();
                    }
                });
    }

    @Override
    public void loadArticles(String tagId) {
        // Starting at page 1 with offset 0 makes the result replace whatever list the view was
        // showing.
        loadArticles(tagId, 1, 0);
    }

    @Override
    public void toggleClip(String sessionId, String uniquecode, String type, boolean added) {
        // added is the wanted clip state: true adds the clip, false deletes it.
        if (added) {
            clipRepository.addClip(sessionId, uniquecode, type);
        } else {
            clipRepository.deleteClip(sessionId, uniquecode, type);
        }
    }

    @Override
    public void loadClipInfo(String sessionId, String type,
                             List<String> codes) {
        articleApi.getClipInformations(sessionId, type, codes, 1)
                .enqueue(new Callback<ClipInformationList>() {
                    @Override
                    public void onResponse(Call<ClipInformationList> call,
                                           Response<ClipInformationList> response) {
                        // Clip lookups fail quietly, with only a log line, so the view keeps its
                        // current clip marks.
                        if (!response.isSuccessful()) {
                            Timber.w("API clipInfoList is failed.");
                            return;
                        }

                        final ClipInformationList clipInfo = response.body();
                        view.showClipCodes(clipInfo.getClipUniquecodeList());
                    }

                    @Override
                    public void onFailure(Call<ClipInformationList> call, Throwable t) {
                        Timber.e(t);
                    }
                });
    }

    @Override
    public void onClipEvent(ClipEvent event) {
        view.showClipEvent(event);
    }

    @Override
    public void openArticle(ArticleListItem article, int clipCount) {
        // A membership-limited article opens only when clipCount is positive; with 0 or a negative
        // count the login dialog is shown instead.
        if (article.isMembershipLimited() && clipCount <= 0) {
            view.showLoginDialog();
        } else {
            view.openArticle(article.getNewscode());
        }
    }

    @Override
    public void loadSearchResults(String keyword, int page, int offset) {
        // The keyword goes where the tag id normally goes, so search results come from
        // getTagArticleList and follow the same first-page and append rules.
        loadArticles(keyword, page, offset);
    }
}
