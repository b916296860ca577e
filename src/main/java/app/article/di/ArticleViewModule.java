package app.article.di;

import f.a.f_2;

import app.article.contract.ArticleView;
import press.laurier.app.article.activity.ArticleActivity;

public final class ArticleViewModule implements f.a.c<ArticleView> {

    /**
     * The module call's result is discarded. The activity itself is returned as the ArticleView.
     */
    public static ArticleView provideArticleView(ArticleModule module, ArticleActivity activity) {
        module.provideArticleView(activity);
        f_2.c(activity, "Cannot return null from a non-@Nullable @Provides method");
        return (ArticleView) activity;
    }
}
