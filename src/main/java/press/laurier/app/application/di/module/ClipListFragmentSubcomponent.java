/*
 * Declares the injector for ClipListFragment and a Builder that acts as its AndroidInjector
 * factory.
 */
package press.laurier.app.application.di.module;

import press.laurier.app.clip.fragment.ClipListFragment;

public interface ClipListFragmentSubcomponent extends dagger.android.AndroidInjector<ClipListFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ClipListFragment> {
    }
}
