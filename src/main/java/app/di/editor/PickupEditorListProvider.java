package app.di.editor;

import app.editor.view.EditorPresenter2;
import press.laurier.app.editor.presenter.PickupEditorListPresenter;

public final class PickupEditorListProvider implements f.a.c<EditorPresenter2> {
  /**
   * The module call runs only for its effect; the presenter itself is returned, cast to
   * EditorPresenter2.
   */
  public static EditorPresenter2 providePickupEditorList(PickupEditorListModule instance,
      PickupEditorListPresenter presenter) {
    instance.providePresenter(presenter);
    f.a.f_2.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return (EditorPresenter2) presenter;
  }
}
