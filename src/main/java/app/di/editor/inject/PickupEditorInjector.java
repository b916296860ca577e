package app.di.editor.inject;

import app.editor.view.EditorPresenter2;

public final class PickupEditorInjector {
  /**
   * Assigns the field directly, so it must stay visible within this package.
   */
  public static void injectPickupEditorList(PickupEditorListFragment instance,
      EditorPresenter2 presenter) {
    instance.presenter = presenter;
  }
}
