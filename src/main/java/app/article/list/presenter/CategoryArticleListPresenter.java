package app.article.list.presenter;

import java.util.List;

import app.ads.ArticleAdHelper;
import app.api.ApiService;
import app.api.NetworkChecker;
import app.article.factory.SessionInfo;
import app.article.factory.SessionTracker;
import app.article.list.contract.ArticleListActions;
import app.article.list.contract.ArticleListView;
import app.clip.service.ClipService;
import app.prefs.AppPreferences;

import press.laurier.app.clip.model.ClipEvent;
import press.laurier.app.clip.model.ClipInformationList;
import press.laurier.app.list.model.ArticleListItem;
import press.laurier.app.list.model.ReadArticle;
import press.laurier.app.list.model.TabCategory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/***
 * The class where users perform requests
 * such as acquiring article-lists, bookmarks, etc.
 */
public class CategoryArticleListPresenter implements ArticleListActions {

    private final ApiService articleApi;
    private final ClipService clipRepository;
    private final ArticleListView articleView;
    private final NetworkChecker networkChecker;
    private final AppPreferences readArticleStore;
    private final SessionInfo userSession;

    public CategoryArticleListPresenter(ArticleListView articleView,
                                 ClipService clipRepository,
                                 ApiService articleApi, NetworkChecker networkChecker,
                                 AppPreferences readArticleStore,
                                 SessionTracker userSession) {
        this.articleView = articleView;
        this.clipRepository = clipRepository;
        this.articleApi = articleApi;
        this.networkChecker = networkChecker;
        this.readArticleStore = readArticleStore;
        this.userSession = userSession;
    }

    /**
     * Shared by first-page and paged loads. Page 1 replaces the list, pages above 1 append, and
     * any other page value shows nothing.
     */
    private void loadArticles(String tabName, int page, int itemCount) {
        articleView.showLoading();

        if (!networkChecker.isConnected()) {
            articleView.hideLoading();
            articleView.onNoNetworkError();
            return;
        }

        // The fortune sign is sent only for page 1 of the ALL tab; other tabs and later pages send
        // null.
        String fortuneSign = null;

        if (TabCategory.Companion.get(tabName) == TabCategory.ALL) {
            if (page == 1) {
                fortuneSign = articleView.getFortuneSign();
            }
        }

        // The session count from the session tracker goes with every article list request.
        Call<List<ArticleListItem>> articleListApi = articleApi.getArticleList(tabName, fortuneSign, page, userSession.getSessionCount());
        articleListApi.enqueue(new Callback<List<ArticleListItem>>() {
            @Override
            public void onResponse(Call<List<ArticleListItem>> call, Response<List<ArticleListItem>> response) {
                // Hidden before any other check, so loading clears on every response, including
                // one with an empty list.
                articleView.hideLoading();

                if (!response.isSuccessful()) {
                    articleView.onLoadError();
                    return;
                }

                List<ArticleListItem> articles = response.body();
                // An empty or missing list leaves the current items in place and shows no error.
                if (articles == null || articles.isEmpty()) return;

                // Stored read articles are fetched once per response. Each item's read flag is
                // then overwritten from that snapshot.
                List<ReadArticle> readArticles = readArticleStore.getReadArticles();
                for (ArticleListItem article : articles) {
                    if (readArticleStore.containsArticle(article.getNewscode(), readArticles)) {
                        article.setRead(true);
                    } else {
                        article.setRead(false);
                    }
                }

                if (page == 1) {
                    articleView.showArticles(articles);
                } else if (1 < page) {
                    articleView.appendArticles(response.body(), page, itemCount);
                }
            }

            @Override
            public void onFailure(Call<List<ArticleListItem>> call, Throwable t) {
                Timber.e(t);
                articleView.hideLoading();
                articleView.onLoadError();
            }
        });
    }

    /***
     * Load the first page of the articles by tab name.
     */
    @Override
    public void loadFirstPage(String tabName) {
        this.loadArticles(tabName, 1, 0);
    }

    /***
     * Add or delete the clip
     * based on the given clipped state.
     */
    @Override
    public void toggleClip(String userId, String type, String newscode, boolean clipped) {
        if (clipped) {
            clipRepository.addClip(userId, type, newscode);
        } else {
            clipRepository.deleteClip(userId, type, newscode);
        }
    }

    /***
     * Pass the clip event on to the view.
     */
    @Override public void onClipEvent(ClipEvent e) {
        articleView.showClipEvent(e);
    }

    @Override
    public void onArticleClicked(ArticleListItem article, int position) {
        // A membership-limited article at position 0 or below triggers showLoginDialog() instead of opening it
        // by its newscode.
        if (article.isMembershipLimited() && position <= 0) {
            articleView.showLoginDialog();
            return;
        }

        articleView.openArticle(article.getNewscode());
    }

    /***
     * Load the given page of the articles by tab name.
     */
    @Override
    public void loadPage(String tabName, int page, int itemCount) {
        this.loadArticles(tabName, page, itemCount);
    }

    @Override
    public void loadClipInfo(String userId, String type, String category) {
        // Shortcut for page 1 of the clip information list.
        this.loadClipInfoList(userId, type, category, 1);
    }

    @Override
    public void onFortuneClick(String fortuneSign) {
        // A null or empty fortune sign counts as not registered.
        if (fortuneSign == null || fortuneSign.length() == 0) {
            articleView.trackFortuneTap("not-registered");
            articleView.showBirthdayPicker();
        } else {
            articleView.trackFortuneTap("registered");
            articleView.openFortuneDetail(fortuneSign);
        }
    }

    @Override public void insertAds(int[] adPositions, ArticleAdHelper adHelper) {
        // Ads are inserted only when the ad helper reports the first launch date as older
        // than seven days.
        if (!adHelper.isOlderThanSevenDays(userSession.getFirstLaunchDate().getTime())) return;

        for (int position: adPositions) {
            articleView.insertAd(position);
        }
    }

    @Override
    public void recordSession() {
        // Delegates entirely to recordSession on the session tracker.
        userSession.recordSession();
    }

    /***
     * Refresh all list by tab name.
     */
    @Override
    public void reloadTab(String tabName) {
        // The list is reset before page 1 is requested. finishRefreshing runs right after the
        // request is enqueued, not when its response arrives.
        articleView.onResetErrorState();

        this.loadFirstPage(tabName);

        articleView.finishRefreshing();
    }

    /***
     * Load the given page of clipCodes by the following variables.
     */
    @Override
    public void loadClipInfoList(String userId, String type, String category, int page) {
        // The session count is sent with every clip information page request.
        Call<ClipInformationList> clipInfoListApi = articleApi.getClipInformationPage(userId, type, category, page, userSession.getSessionCount());
        clipInfoListApi.enqueue(new Callback<ClipInformationList>() {
            @Override
            public void onResponse(Call<ClipInformationList> call, Response<ClipInformationList> response) {
                // A non-success response or an empty body is only logged; the view keeps its current clip codes.
                if (!response.isSuccessful() || response.body() == null) {
                    Timber.w("API clipInfoList is failed.");
                    return;
                }

                List<String> clipCodes = response.body().getClipUniquecodeList();

                articleView.showClipCodes(clipCodes);
            }

            @Override
            public void onFailure(Call<ClipInformationList> call, Throwable t) {
                Timber.e(t);
            }
        });
    }
}
