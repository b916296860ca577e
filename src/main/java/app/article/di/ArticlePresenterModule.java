package app.article.di;

import androidx.lifecycle.e_2;

import f.a.f_2;

import app.article.contract.ArticleObserver;
import press.laurier.app.article.presenter.ArticleActivityPresenter;

public final class ArticlePresenterModule implements f.a.c<ArticleObserver> {

    /**
     * The module receives the lifecycle, but its result is unused. The presenter argument itself
     * is returned as the ArticleObserver.
     */
    public static ArticleObserver provideArticlePresenter(ArticleModule module, ArticleActivityPresenter presenter,
            e_2 lifecycle) {
        module.provideArticlePresenter(presenter, lifecycle);
        f_2.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return (ArticleObserver) presenter;
    }
}
