package app.clip.di;

import app.clip.contract.ClipArticleView;
import press.laurier.app.clip.fragment.ClipListFragment;

public final class ClipListViewModule implements f.a.c<ClipArticleView> {

    /**
     * The module call's result is ignored. The given fragment is returned as the ClipArticleView.
     */
    public static ClipArticleView provideClipListFragment(ClipListModule module, ClipListFragment clipListFragment) {
        module.provideClipListFragment(clipListFragment);
        f.a.f_2.c(clipListFragment, "Cannot return null from a non-@Nullable @Provides method");
        return (ClipArticleView) clipListFragment;
    }

}
