/*
 * Dagger provider helper that returns the EditorDetailView EditorModule builds from the activity,
 * throwing NullPointerException rather than returning null.
 */
package app.di.editor;

import dagger.internal.Preconditions;
import app.editor.view.EditorDetailView;
import press.laurier.app.editor.activity.EditorActivity;

public final class EditorActivityProvider {
  /**
   * The module's EditorDetailView for the activity is returned.
   */
  public static EditorDetailView provideEditorActivity(EditorModule instance,
      EditorActivity activity) {
    EditorDetailView provides = instance.provideView(activity);
    Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
    return provides;
  }
}
