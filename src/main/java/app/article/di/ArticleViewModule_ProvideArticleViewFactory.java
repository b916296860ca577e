/*
 * Static provider that asks ArticleModule for the ArticleView built from the activity and rejects
 * a null result.
 */
package app.article.di;

import dagger.internal.Preconditions;

import app.article.contract.ArticleView;
import press.laurier.app.article.activity.ArticleActivity;

public final class ArticleViewModule_ProvideArticleViewFactory {

    /**
     * The module call's result is returned as the ArticleView.
     */
    public static ArticleView provideArticleView(ArticleModule module, ArticleActivity activity) {
        ArticleView provides = module.provideArticleView(activity);
        // A null from the module throws NullPointerException carrying this message.
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
