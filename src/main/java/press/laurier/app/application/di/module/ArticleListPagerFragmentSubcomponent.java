/*
 * Injector for ArticleListPagerFragment, with a nested Builder that is the AndroidInjector.Factory
 * creating it.
 */
package press.laurier.app.application.di.module;

import press.laurier.app.list.fragment.ArticleListPagerFragment;

public interface ArticleListPagerFragmentSubcomponent extends dagger.android.AndroidInjector<ArticleListPagerFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ArticleListPagerFragment> {
    }
}
