package app.di.editor;

import app.editor.view.EditorTimelineListView;
import press.laurier.app.editor.presenter.EditorTimelineListPresenter;

public final class EditorTimelineListProvider implements f.a.c<EditorTimelineListView> {
  /**
   * The module call runs only for its effect; the presenter itself is returned, cast to
   * EditorTimelineListView.
   */
  public static EditorTimelineListView provideEditorTimelineList(EditorTimelineListModule instance,
      EditorTimelineListPresenter presenter) {
    instance.providePresenter(presenter);
    f.a.f_2.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return (EditorTimelineListView) presenter;
  }
}
