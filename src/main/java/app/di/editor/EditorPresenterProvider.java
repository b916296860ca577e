package app.di.editor;

import dagger.internal.Preconditions;
import androidx.lifecycle.Lifecycle;

import app.editor.view.EditorListView;
import press.laurier.app.editor.presenter.EditorPresenter;

public final class EditorPresenterProvider {
  /**
   * The module binds the presenter to the lifecycle; the module's EditorListView is returned.
   */
  public static EditorListView provideEditorPresenter(EditorModule instance,
      EditorPresenter presenter, Lifecycle lifecycle) {
    EditorListView provides = instance.bindPresenter(presenter, lifecycle);
    Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
    return provides;
  }
}
