/*
 * Static provider that hands the presenter and lifecycle to ArticleModule and returns its
 * ArticleObserver, failing fast on null.
 */
package app.article.di;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Preconditions;

import app.article.contract.ArticleObserver;
import press.laurier.app.article.presenter.ArticleActivityPresenter;

public final class ArticlePresenterModule_ProvideArticlePresenterFactory {

    /**
     * The module receives the lifecycle, and its result is returned as the ArticleObserver.
     */
    public static ArticleObserver provideArticlePresenter(ArticleModule module, ArticleActivityPresenter presenter,
            Lifecycle lifecycle) {
        // The arguments pass through unchanged.
        ArticleObserver provides = module.provideArticleObserver(presenter, lifecycle);
        // checkNotNull throws NullPointerException with this message when the module returns null.
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
