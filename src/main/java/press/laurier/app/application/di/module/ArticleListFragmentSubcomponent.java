/*
 * Injector for ArticleListFragment, with a nested Builder that is the AndroidInjector.Factory
 * creating it.
 */
package press.laurier.app.application.di.module;

import press.laurier.app.list.fragment.ArticleListFragment;

public interface ArticleListFragmentSubcomponent extends dagger.android.AndroidInjector<ArticleListFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ArticleListFragment> {
    }
}
