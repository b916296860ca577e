package app.article.di;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Preconditions;

import app.article.contract.ArticleObserver;
import press.laurier.app.article.presenter.ArticleActivityPresenter;

public final class ArticlePresenterModule_ProvideArticlePresenterFactory {

    /**
     * The module receives the lifecycle, but its result is unused. The presenter argument itself
     * is returned as the ArticleObserver.
     */
    public static ArticleObserver provideArticlePresenter(ArticleModule module, ArticleActivityPresenter presenter,
            Lifecycle lifecycle) {
        module.provideArticleObserver(presenter, lifecycle);
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return (ArticleObserver) presenter;
    }
}
