package app.di.editor;

import androidx.lifecycle.e_2;

import app.editor.view.EditorListView;
import press.laurier.app.editor.presenter.EditorPresenter;

public final class EditorPresenterProvider implements f.a.c<EditorListView> {
  /**
   * The module binds the presenter to the lifecycle; the presenter itself is returned, cast to
   * EditorListView.
   */
  public static EditorListView provideEditorPresenter(EditorModule instance,
      EditorPresenter presenter, e_2 lifecycle) {
    instance.bindPresenter(presenter, lifecycle);
    f.a.f_2.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return (EditorListView) presenter;
  }
}
