/*
 * Static provider that passes a ClipEditorListPresenter to ClipEditorListModule and returns the
 * module's EditorListPresenter, never null.
 */
package app.clip.di;

import dagger.internal.Preconditions;
import app.clip.contract.EditorListPresenter;
import press.laurier.app.clip.presenter.ClipEditorListPresenter;

public final class ClipEditorListModule_ProvideClipEditorListPresenterFactory {

    /**
     * The module's result is returned as the EditorListPresenter.
     */
    public static EditorListPresenter provideClipEditorListPresenter(ClipEditorListModule module,
            ClipEditorListPresenter presenter) {
        EditorListPresenter provides = module.provideClipEditorListPresenter(presenter);
        // If the module returns null, checkNotNull throws NullPointerException with this message
        // instead of passing null on.
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
