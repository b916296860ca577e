/*
 * Declares the injector for ClipListPagerFragment and a Builder that acts as its AndroidInjector
 * factory.
 */
package press.laurier.app.application.di.module;

import press.laurier.app.clip.fragment.ClipListPagerFragment;

public interface ClipListPagerFragmentSubcomponent extends dagger.android.AndroidInjector<ClipListPagerFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ClipListPagerFragment> {
    }
}
