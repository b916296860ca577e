package app.article.list.di;

import app.article.list.contract.ArticleListView2;
import app.article.list.presenter.ArticleListPresenter;

import dagger.internal.Preconditions;

/**
 * <p>Provides the ArticleListView2 instance.</p>
 */
public final class ArticlePresenterProvider {
    /**
     * Registers the presenter with the module, then returns the module's ArticleListView2. A null
     * return is rejected.
     */
    public static ArticleListView2 providePresenter(ArticleListModule module, ArticleListPresenter presenter) {
        ArticleListView2 provides = module.provideListView(presenter);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
