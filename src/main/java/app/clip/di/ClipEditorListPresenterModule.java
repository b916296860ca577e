package app.clip.di;

import app.clip.contract.EditorListPresenter;
import press.laurier.app.clip.presenter.ClipEditorListPresenter;

public final class ClipEditorListPresenterModule implements f.a.c<EditorListPresenter> {

    /**
     * The module's result is not used. The injected presenter is returned as the
     * EditorListPresenter.
     */
    public static EditorListPresenter provideClipEditorList(ClipEditorListModule module,
            ClipEditorListPresenter presenter) {
        module.provideClipEditorList(presenter);
        f.a.f_2.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return (EditorListPresenter) presenter;
    }
}
