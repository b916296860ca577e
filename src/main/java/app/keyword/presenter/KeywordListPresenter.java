/*
 * Loads the keyword list and forwards keyword and article actions to a KeywordSearchView. prepare
 * shows loading, requests the list through Retrofit and hides loading in both callbacks. It shows
 * the keywords only on a successful response. The remaining methods each make a single view call.
 */
package app.keyword.presenter;

import java.util.List;

import app.api.ApiService;
import app.keyword.view.KeywordListView;
import app.keyword.view.KeywordSearchView;

import press.laurier.app.search.model.KeywordListArticleItem;
import press.laurier.app.search.model.KeywordListItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class KeywordListPresenter implements KeywordListView {

    private final KeywordSearchView view;
    private final ApiService repository;

    public KeywordListPresenter(KeywordSearchView view, ApiService repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void prepare() {
        view.showLoading();

        repository.getKeywordList().enqueue(new Callback<List<KeywordListItem>>() {
            @Override
            public void onResponse(Call<List<KeywordListItem>> call,
                                   Response<List<KeywordListItem>> response) {
                view.hideLoading();

                // An unsuccessful response is only logged; the view gets no error call and keeps
                // what it showed before.
                if (!response.isSuccessful()) {
                    Timber.w("API getKeywordList is failed. : %s", response.toString());
                    return;
                }

                view.showKeywords(response.body());
            }

            @Override
            public void onFailure(Call<List<KeywordListItem>> call, Throwable t) {
                view.hideLoading();

                Timber.e(t);
            }
        });
    }

    @Override
    public void openArticle(String articleNo) {
        // The article number goes to the view's keyword-error display.
        view.showKeywordError(articleNo);
    }

    @Override
    public void openKeywordArticle(KeywordListArticleItem listArticleItem) {
        // Keyword articles open by the item's news code.
        view.openArticle(listArticleItem.getNewscode());
    }

    @Override
    public void showError(String errorMessage) {
        view.showKeywordError(errorMessage);
    }
}
