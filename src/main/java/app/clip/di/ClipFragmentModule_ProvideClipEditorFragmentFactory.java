package app.clip.di;

import dagger.internal.Preconditions;
import app.clip.contract.ClipEditorListPresenter2;
import press.laurier.app.clip.fragment.ClipEditorListFragment;

public final class ClipFragmentModule_ProvideClipEditorFragmentFactory {

    /**
     * The module's result is returned as the ClipEditorListPresenter2.
     */
    public static ClipEditorListPresenter2 provideClipEditorFragment(ClipEditorListModule module,
            ClipEditorListFragment fragment) {
        ClipEditorListPresenter2 provides = module.provideClipEditorListView(fragment);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
