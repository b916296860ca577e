package app.article.list.di;

import app.article.list.contract.ArticleListView2;
import app.article.list.presenter.ArticleListPresenter;

import f.a.f_2;

/**
 * <p>Provides the ArticleListView2 instance.</p>
 */
public final class ArticlePresenterProvider implements f.a.c<ArticleListView2> {
    /**
     * Registers the presenter with the module, then returns it cast to ArticleListView2. A null
     * return is rejected.
     */
    public static ArticleListView2 providePresenter(ArticleListModule module, ArticleListPresenter presenter) {
        module.providePresenter(presenter);
        f_2.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return (ArticleListView2) presenter;
    }
}
