/*
 * Presents keyword search results with clip support for an ArticleListView. Both search entry
 * points go through one private helper. It checks connectivity, runs the API search through
 * Retrofit's asynchronous enqueue, and sends the outcome to the view as a fresh list, an appended
 * page, an empty state or an error. Clip toggles are handed to the clip service. Clip information
 * is fetched asynchronously and given to the view as clip codes. On every search path, showLoading
 * is followed by hideLoading, including offline, HTTP error and transport failure.
 */
package app.keyword.presenter;

import java.util.List;

import app.api.ApiService;
import app.api.NetworkChecker;
import app.clip.service.ClipService;
import app.keyword.view.ArticleClipView;
import app.keyword.view.ArticleListView;

import press.laurier.app.clip.model.ClipEvent;
import press.laurier.app.clip.model.ClipInformationList;
import press.laurier.app.list.model.ArticleListItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ClipPresenter implements ArticleClipView {

    private final ArticleListView view;
    private final ClipService clipRepository;
    private final ApiService articleRepository;
    private final NetworkChecker networkStatus;

    public ClipPresenter(ArticleListView view, ClipService clipRepository, ApiService articleRepository, NetworkChecker networkStatus) {
        this.view = view;
        this.clipRepository = clipRepository;
        this.articleRepository = articleRepository;
        this.networkStatus = networkStatus;
    }

    @Override
    public void loadArticles(String searchWords) {
        // Starts at page 1 with last-article id 0, so the results replace the list instead of
        // being appended.
        searchArticles(searchWords, 1, 0);
    }

    @Override
    public void toggleClip(String userId, String password, String articleId, boolean doClip) {
        // true adds the article to the user's clips and false removes it; the service's outcome is
        // not observed here.
        if (doClip) {
            clipRepository.addClip(userId, password, articleId);
        } else {
            clipRepository.deleteClip(userId, password, articleId);
        }
    }

    @Override
    public void loadClipInfo(String userId, String password, List<String> clipCodeList) {
        // The final argument 1 is passed unchanged to getClipInformations. A failed or bodiless
        // response is only logged, so the view keeps its current clip state.
        articleRepository.getClipInformations(userId, password, clipCodeList, 1).enqueue(new Callback<ClipInformationList>() {
            @Override
            public void onResponse(Call<ClipInformationList> call,
                                   Response<ClipInformationList> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    Timber.w("API clipInfoList is failed.");
                    return;
                }

                view.showClipCodes(response.body().getClipUniquecodeList());
            }

            @Override
            public void onFailure(Call<ClipInformationList> call, Throwable t) {
                Timber.e(t);
            }
        });
    }

    @Override
    public void onClipEvent(ClipEvent clip) {
        view.showClipEvent(clip);
    }

    @Override
    public void openArticle(ArticleListItem articleListItem, int freeMembershipCount) {
        // Opens by news code unless the item is membership-limited and no free views remain. For
        // example, a limited item with count 0 shows the login dialog, while a limited item with
        // count 2, or any unlimited item, opens.
        if (!(articleListItem.isMembershipLimited() && freeMembershipCount <= 0)) {
            view.openArticle(articleListItem.getNewscode());
            return;
        }
        view.showLoginDialog();
    }

    @Override
    public void loadSearchResults(String searchWords, int pageNumber, int articleIdLast) {
        searchArticles(searchWords, pageNumber, articleIdLast);
    }

    private void searchArticles(final String searchWords, final int pageNumber, final int articleIdLast) {
        view.showLoading();

        // Offline, the loading indicator is hidden before the no-network error so it does not stay
        // on screen.
        if (!networkStatus.isConnected()) {
            view.hideLoading();
            view.onNoNetworkError();
            return;
        }

        // Only the first page reports errors and empty results to the view
        final boolean isFirstPage = pageNumber == 1;

        articleRepository.search(searchWords, pageNumber).enqueue(new Callback<List<ArticleListItem>>() {
            @Override
            public void onResponse(Call<List<ArticleListItem>> call,
                                   Response<List<ArticleListItem>> response) {
                view.hideLoading();

                // On later pages an HTTP error is only logged, so the list already shown stays
                // intact.
                if (!response.isSuccessful()) {
                    Timber.w("API search is failed. : %s", response.toString());

                    if (isFirstPage) {
                        view.onLoadError();
                    }
                    return;
                }

                List<ArticleListItem> articles = response.body();

                // An empty later page, such as page 3 with no items, returns silently and leaves
                // the existing list as it is.
                if (articles.isEmpty()) {
                    if (isFirstPage) {
                        view.showEmpty();
                    }
                    return;
                }
                if (isFirstPage) {
                    view.showArticles(articles);
                } else {
                    // Later pages go to the view together with the page number and the
                    // last-article id the caller supplied.
                    view.appendArticles(response.body(), pageNumber, articleIdLast);
                }
            }

            @Override
            public void onFailure(Call<List<ArticleListItem>> call, Throwable t) {
                // Transport failures, unlike HTTP errors, report a load error on any page.
                Timber.e(t);
                view.hideLoading();
                view.onLoadError();
            }
        });
    }
}
