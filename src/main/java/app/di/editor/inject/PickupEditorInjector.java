/*
 * Field-injection helper assigning the presenter directly to the fragment's non-private presenter
 * field.
 */
package app.di.editor.inject;

import app.editor.view.PickupEditorPresenterContract;

public final class PickupEditorInjector {
  public static void injectPickupEditorList(PickupEditorListFragment instance,
      PickupEditorPresenterContract presenter) {
    instance.presenter = presenter;
  }
}
