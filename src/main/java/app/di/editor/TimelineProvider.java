package app.di.editor;

import app.di.editor.inject.EditorTimelineListFragment;
import app.editor.view.EditorTimelinePresenter;

public final class TimelineProvider implements f.a.c<EditorTimelinePresenter> {
  /**
   * The module call runs only for its effect; the fragment itself is returned, cast to
   * EditorTimelinePresenter.
   */
  public static EditorTimelinePresenter provideTimeline(EditorTimelineListModule instance,
      EditorTimelineListFragment view) {
    instance.provideView(view);
    f.a.f_2.c(view, "Cannot return null from a non-@Nullable @Provides method");
    return (EditorTimelinePresenter) view;
  }
}
