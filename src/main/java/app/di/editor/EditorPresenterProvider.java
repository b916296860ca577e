package app.di.editor;

import dagger.internal.Preconditions;
import androidx.lifecycle.Lifecycle;

import app.editor.view.EditorListView;
import press.laurier.app.editor.presenter.EditorPresenter;

public final class EditorPresenterProvider {
  /**
   * The module binds the presenter to the lifecycle; the presenter itself is returned, cast to
   * EditorListView.
   */
  public static EditorListView provideEditorPresenter(EditorModule instance,
      EditorPresenter presenter, Lifecycle lifecycle) {
    instance.bindPresenter(presenter, lifecycle);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return (EditorListView) presenter;
  }
}
