package app.di.editor;

import dagger.internal.Preconditions;
import app.editor.view.EditorPresenter2;
import press.laurier.app.editor.presenter.PickupEditorListPresenter;

public final class PickupEditorListProvider {
  /**
   * The module call runs only for its effect; the presenter itself is returned, cast to
   * EditorPresenter2.
   */
  public static EditorPresenter2 providePickupEditorList(PickupEditorListModule instance,
      PickupEditorListPresenter presenter) {
    instance.providePresenter(presenter);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return (EditorPresenter2) presenter;
  }
}
