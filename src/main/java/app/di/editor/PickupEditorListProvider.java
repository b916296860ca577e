/*
 * Dagger provider helper that gives the presenter to PickupEditorListModule and returns the
 * PickupEditorPresenterContract it yields, throwing NullPointerException if the module returns
 * null.
 */
package app.di.editor;

import dagger.internal.Preconditions;
import app.editor.view.PickupEditorPresenterContract;
import press.laurier.app.editor.presenter.PickupEditorListPresenter;

public final class PickupEditorListProvider {
  /**
   * The module's PickupEditorPresenterContract for the presenter is returned.
   */
  public static PickupEditorPresenterContract providePickupEditorList(PickupEditorListModule instance,
      PickupEditorListPresenter presenter) {
    PickupEditorPresenterContract provides = instance.providePresenter(presenter);
    Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
    return provides;
  }
}
