package app.di.editor;

import dagger.internal.Preconditions;
import app.di.editor.inject.EditorTimelineListFragment;
import app.editor.view.EditorTimelinePresenter;

public final class TimelineProvider {
  /**
   * The module call runs only for its effect; the fragment itself is returned, cast to
   * EditorTimelinePresenter.
   */
  public static EditorTimelinePresenter provideTimeline(EditorTimelineListModule instance,
      EditorTimelineListFragment view) {
    instance.provideView(view);
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return (EditorTimelinePresenter) view;
  }
}
