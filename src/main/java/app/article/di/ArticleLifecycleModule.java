package app.article.di;

import androidx.lifecycle.e_2;

import f.a.f_2;

import press.laurier.app.article.activity.ArticleActivity;

public final class ArticleLifecycleModule implements f.a.c<e_2> {

    /**
     * Unlike the view and presenter providers, this returns the module's own result rather than an
     * argument.
     */
    public static e_2 provideLifecycle(ArticleModule module, ArticleActivity activity) {
        e_2 lifecycle = module.provideLifecycle(activity);
        f_2.c(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }
}
