package app.di.editor;

import app.di.editor.inject.PickupEditorListFragment;
import app.editor.view.PickupEditorPresenter;

public final class PickupProvider implements f.a.c<PickupEditorPresenter> {
  /**
   * The module call runs only for its effect; the fragment itself is returned, cast to
   * PickupEditorPresenter.
   */
  public static PickupEditorPresenter providePickup(PickupEditorListModule instance,
      PickupEditorListFragment view) {
    instance.provideView(view);
    f.a.f_2.c(view, "Cannot return null from a non-@Nullable @Provides method");
    return (PickupEditorPresenter) view;
  }
}
