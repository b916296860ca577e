/*
 * Declares the injector for ArticleActivity, with a nested Builder serving as its AndroidInjector
 * factory.
 */
package press.laurier.app.application.di.module;

import press.laurier.app.article.activity.ArticleActivity;

public interface ArticleActivitySubcomponent extends dagger.android.AndroidInjector<ArticleActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ArticleActivity> {
    }
}
