package app.clip.di;

import dagger.internal.Preconditions;
import app.clip.contract.EditorListPresenter;
import press.laurier.app.clip.presenter.ClipEditorListPresenter;

public final class ClipEditorListModule2_ProvideClipEditorListFactory {

    /**
     * The module's result is returned as the EditorListPresenter.
     */
    public static EditorListPresenter provideClipEditorList(ClipEditorListModule module,
            ClipEditorListPresenter presenter) {
        EditorListPresenter provides = module.provideClipEditorListPresenter(presenter);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
