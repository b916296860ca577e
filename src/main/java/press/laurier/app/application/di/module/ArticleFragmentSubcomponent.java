/*
 * Declares the injector that fills ArticleFragment, plus a Builder acting as its factory.
 */
package press.laurier.app.application.di.module;

import app.article.view.ArticleFragment;

public interface ArticleFragmentSubcomponent extends dagger.android.AndroidInjector<ArticleFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ArticleFragment> {
    }
}
