/*
 * Dagger provider helper that returns the EditorTimelinePresenter EditorTimelineListModule builds
 * from the fragment, throwing NullPointerException if the module returns null.
 */
package app.di.editor;

import dagger.internal.Preconditions;
import app.di.editor.inject.EditorTimelineListFragment;
import app.editor.view.EditorTimelinePresenter;

public final class TimelineProvider {
  /**
   * The module's EditorTimelinePresenter for the fragment is returned.
   */
  public static EditorTimelinePresenter provideTimeline(EditorTimelineListModule instance,
      EditorTimelineListFragment view) {
    EditorTimelinePresenter provides = instance.provideView(view);
    Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
    return provides;
  }
}
