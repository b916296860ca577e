/*
 * Static provider that gives a ClipEditorListFragment to ClipEditorListModule and returns the
 * resulting ClipEditorListView, rejecting null.
 */
package app.clip.di;

import dagger.internal.Preconditions;
import app.clip.contract.ClipEditorListView;
import press.laurier.app.clip.fragment.ClipEditorListFragment;

public final class ClipFragmentModule_ProvideClipEditorFragmentFactory {

    /**
     * The module's result is returned as the ClipEditorListView.
     */
    public static ClipEditorListView provideClipEditorFragment(ClipEditorListModule module,
            ClipEditorListFragment fragment) {
        ClipEditorListView provides = module.provideClipEditorListView(fragment);
        // checkNotNull throws NullPointerException with this message when the module yields null,
        // so callers never see null.
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
