package app.di.editor;

import dagger.internal.Preconditions;
import androidx.lifecycle.Lifecycle;

import press.laurier.app.editor.activity.EditorActivity;

public final class LifecycleProvider {
  /**
   * Like the view providers, this returns what the module builds from the activity.
   */
  public static Lifecycle provideLifecycle(EditorModule instance,
      EditorActivity activity) {
    Lifecycle lifecycle = instance.provideLifecycle(activity);
    Preconditions.checkNotNull(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
    return lifecycle;
  }
}
