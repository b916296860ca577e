package app.clip.di;

import dagger.internal.Preconditions;
import app.clip.contract.ClipArticleView;
import press.laurier.app.clip.fragment.ClipListFragment;

public final class ClipListViewModule_ProvideClipListFragmentFactory {

    /**
     * The module call's result is ignored. The given fragment is returned as the ClipArticleView.
     */
    public static ClipArticleView provideClipListFragment(ClipListModule module, ClipListFragment clipListFragment) {
        module.provideClipListView(clipListFragment);
        Preconditions.checkNotNull(clipListFragment, "Cannot return null from a non-@Nullable @Provides method");
        return (ClipArticleView) clipListFragment;
    }

}
