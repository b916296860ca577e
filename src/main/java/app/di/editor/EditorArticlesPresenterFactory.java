/*
 * Dagger provider helper that passes the presenter to EditorArticlesModule and returns the
 * resulting WriterArticleListView, typed by EditorCode and EditorKey.
 */
package app.di.editor;

import dagger.internal.Preconditions;
import app.writer.view.WriterArticleListView;
import press.laurier.app.editor.model.Editor;
import press.laurier.app.editor.presenter.EditorArticlesPresenter;

public final class EditorArticlesPresenterFactory {
  /**
   * The module's view for the presenter is returned.
   */
  public static WriterArticleListView<Editor.EditorCode, Editor.EditorKey> provideEditorArticlesPresenter(
      EditorArticlesModule instance, EditorArticlesPresenter presenter) {
    WriterArticleListView<Editor.EditorCode, Editor.EditorKey> provides = instance.providePresenter(presenter);
    // A null from the module throws NullPointerException here because the binding is not declared
    // @Nullable.
    Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
    return provides;
  }
}
