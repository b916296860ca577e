package app.clip.di;

import app.clip.contract.ClipEditorListView;
import press.laurier.app.clip.fragment.ClipEditorListFragment;

public final class ClipFragmentModule implements f.a.c<ClipEditorListView> {

    /**
     * The module's result is not used. The fragment itself is returned as the ClipEditorListView.
     */
    public static ClipEditorListView provideClipEditorFragment(ClipEditorListModule module,
            ClipEditorListFragment fragment) {
        module.provideClipEditorFragment(fragment);
        f.a.f_2.c(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return (ClipEditorListView) fragment;
    }
}
