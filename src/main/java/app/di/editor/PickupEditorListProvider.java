package app.di.editor;

import dagger.internal.Preconditions;
import app.editor.view.EditorPresenter2;
import press.laurier.app.editor.presenter.PickupEditorListPresenter;

public final class PickupEditorListProvider {
  /**
   * The module's EditorPresenter2 for the presenter is returned.
   */
  public static EditorPresenter2 providePickupEditorList(PickupEditorListModule instance,
      PickupEditorListPresenter presenter) {
    EditorPresenter2 provides = instance.providePresenter(presenter);
    Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
    return provides;
  }
}
