/*
 * Static provider that gives a ClipListFragment to ClipListModule and returns the module's
 * ClipArticleView, refusing a null result.
 */
package app.clip.di;

import dagger.internal.Preconditions;
import app.clip.contract.ClipArticleView;
import press.laurier.app.clip.fragment.ClipListFragment;

public final class ClipListViewModule_ProvideClipListFragmentFactory {

    /**
     * The module call's result is returned as the ClipArticleView.
     */
    public static ClipArticleView provideClipListFragment(ClipListModule module, ClipListFragment clipListFragment) {
        ClipArticleView provides = module.provideClipListView(clipListFragment);
        // checkNotNull throws NullPointerException with this message if the module returns null.
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }

}
