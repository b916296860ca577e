package app.article.di;

import dagger.internal.Preconditions;

import app.article.contract.ArticleView;
import press.laurier.app.article.activity.ArticleActivity;

public final class ArticleViewModule_ProvideArticleViewFactory {

    /**
     * The module call's result is discarded. The activity itself is returned as the ArticleView.
     */
    public static ArticleView provideArticleView(ArticleModule module, ArticleActivity activity) {
        module.provideArticleView(activity);
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return (ArticleView) activity;
    }
}
