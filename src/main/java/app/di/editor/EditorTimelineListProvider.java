package app.di.editor;

import dagger.internal.Preconditions;
import app.editor.view.EditorTimelineListView;
import press.laurier.app.editor.presenter.EditorTimelineListPresenter;

public final class EditorTimelineListProvider {
  /**
   * The module call runs only for its effect; the presenter itself is returned, cast to
   * EditorTimelineListView.
   */
  public static EditorTimelineListView provideEditorTimelineList(EditorTimelineListModule instance,
      EditorTimelineListPresenter presenter) {
    instance.providePresenter(presenter);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return (EditorTimelineListView) presenter;
  }
}
