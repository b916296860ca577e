package app.clip.di;

import dagger.internal.Preconditions;
import app.clip.contract.EditorListPresenter;
import press.laurier.app.clip.presenter.ClipEditorListPresenter;

public final class ClipEditorListModule2_ProvideClipEditorListFactory {

    /**
     * The module's result is not used. The injected presenter is returned as the
     * EditorListPresenter.
     */
    public static EditorListPresenter provideClipEditorList(ClipEditorListModule module,
            ClipEditorListPresenter presenter) {
        module.provideClipEditorListPresenter(presenter);
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return (EditorListPresenter) presenter;
    }
}
