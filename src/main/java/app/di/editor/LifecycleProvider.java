package app.di.editor;

import androidx.lifecycle.e_2;

import press.laurier.app.editor.activity.EditorActivity;

public final class LifecycleProvider implements f.a.c<e_2> {
  /**
   * Unlike the view providers, this returns what the module builds from the activity.
   */
  public static e_2 provideLifecycle(EditorModule instance,
      EditorActivity activity) {
    e_2 lifecycle = instance.provideLifecycle(activity);
    f.a.f_2.c(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
    return lifecycle;
  }
}
