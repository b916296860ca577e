/*
 * Dagger provider helper that returns the PickupEditorPresenter PickupEditorListModule builds from
 * the fragment, throwing NullPointerException if the module returns null.
 */
package app.di.editor;

import dagger.internal.Preconditions;
import app.di.editor.inject.PickupEditorListFragment;
import app.editor.view.PickupEditorPresenter;

public final class PickupProvider {
  /**
   * The module's PickupEditorPresenter for the fragment is returned.
   */
  public static PickupEditorPresenter providePickup(PickupEditorListModule instance,
      PickupEditorListFragment view) {
    PickupEditorPresenter provides = instance.provideView(view);
    Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
    return provides;
  }
}
