package app.di.editor;

import dagger.internal.Preconditions;
import app.di.editor.inject.PickupEditorListFragment;
import app.editor.view.PickupEditorPresenter;

public final class PickupProvider {
  /**
   * The module call runs only for its effect; the fragment itself is returned, cast to
   * PickupEditorPresenter.
   */
  public static PickupEditorPresenter providePickup(PickupEditorListModule instance,
      PickupEditorListFragment view) {
    instance.provideView(view);
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return (PickupEditorPresenter) view;
  }
}
