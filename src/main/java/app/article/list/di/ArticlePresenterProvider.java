package app.article.list.di;

import app.article.list.contract.ArticleListPagerPresenter;
import app.article.list.presenter.ArticleListPresenter;

import dagger.internal.Preconditions;

/**
 * <p>Provides the ArticleListPagerPresenter instance.</p>
 */
public final class ArticlePresenterProvider {
    /**
     * Registers the presenter with the module, then returns the module's ArticleListPagerPresenter. A null
     * return is rejected.
     */
    public static ArticleListPagerPresenter providePresenter(ArticleListModule module, ArticleListPresenter presenter) {
        ArticleListPagerPresenter provides = module.provideListView(presenter);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
