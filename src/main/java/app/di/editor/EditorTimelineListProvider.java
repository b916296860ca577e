/*
 * Dagger provider helper that gives the presenter to EditorTimelineListModule and returns the
 * EditorTimelineListView it yields, throwing NullPointerException if the module returns null.
 */
package app.di.editor;

import dagger.internal.Preconditions;
import app.editor.view.EditorTimelineListView;
import press.laurier.app.editor.presenter.EditorTimelineListPresenter;

public final class EditorTimelineListProvider {
  /**
   * The module's EditorTimelineListView for the presenter is returned.
   */
  public static EditorTimelineListView provideEditorTimelineList(EditorTimelineListModule instance,
      EditorTimelineListPresenter presenter) {
    EditorTimelineListView provides = instance.providePresenter(presenter);
    Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
    return provides;
  }
}
