package press.laurier.app.application.di.module;

import press.laurier.app.clip.fragment.ClipListFragment;

/**
 * Builder must keep the same type argument, ClipListFragment, as this.
 */
public interface ClipListFragmentSubcomponent extends dagger.android.b<ClipListFragment> {
    interface Builder extends dagger.android.b.b_2<ClipListFragment> {
    }
}
