package app.article.list.di;

import app.article.list.contract.ArticleListView2;
import app.article.list.presenter.ArticleListPresenter;

import dagger.internal.Preconditions;

/**
 * <p>Provides the ArticleListView2 instance.</p>
 */
public final class ArticlePresenterProvider {
    /**
     * Registers the presenter with the module, then returns it cast to ArticleListView2. A null
     * return is rejected.
     */
    public static ArticleListView2 providePresenter(ArticleListModule module, ArticleListPresenter presenter) {
        module.provideListView(presenter);
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return (ArticleListView2) presenter;
    }
}
