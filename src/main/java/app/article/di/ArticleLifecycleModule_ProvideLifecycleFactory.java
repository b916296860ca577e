package app.article.di;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Preconditions;

import press.laurier.app.article.activity.ArticleActivity;

public final class ArticleLifecycleModule_ProvideLifecycleFactory {

    /**
     * Like the view and presenter providers, this returns the module's own result rather than an
     * argument.
     */
    public static Lifecycle provideLifecycle(ArticleModule module, ArticleActivity activity) {
        Lifecycle lifecycle = module.provideLifecycle(activity);
        Preconditions.checkNotNull(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }
}
