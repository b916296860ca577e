package app.di.editor;

import app.editor.view.EditorDetailView;
import press.laurier.app.editor.activity.EditorActivity;

public final class EditorActivityProvider implements f.a.c<EditorDetailView> {
  /**
   * The module call runs only for its effect; the activity itself is returned, cast to
   * EditorDetailView.
   */
  public static EditorDetailView provideEditorActivity(EditorModule instance,
      EditorActivity activity) {
    instance.provideView(activity);
    f.a.f_2.c(activity, "Cannot return null from a non-@Nullable @Provides method");
    return (EditorDetailView) activity;
  }
}
