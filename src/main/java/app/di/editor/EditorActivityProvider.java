package app.di.editor;

import dagger.internal.Preconditions;
import app.editor.view.EditorDetailView;
import press.laurier.app.editor.activity.EditorActivity;

public final class EditorActivityProvider {
  /**
   * The module call runs only for its effect; the activity itself is returned, cast to
   * EditorDetailView.
   */
  public static EditorDetailView provideEditorActivity(EditorModule instance,
      EditorActivity activity) {
    instance.provideView(activity);
    Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return (EditorDetailView) activity;
  }
}
