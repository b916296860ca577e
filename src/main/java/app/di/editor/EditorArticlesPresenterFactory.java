package app.di.editor;

import dagger.internal.Preconditions;
import app.writer.view.WriterArticleListView;
import press.laurier.app.editor.model.Editor;
import press.laurier.app.editor.presenter.EditorArticlesPresenter;

public final class EditorArticlesPresenterFactory {
  /**
   * The module call runs only for its effect; the presenter argument itself is returned, cast to
   * the view type, and a ClassCastException follows if it does not implement it.
   */
  public static WriterArticleListView<Editor.EditorCode, Editor.EditorKey> provideEditorArticlesPresenter(
      EditorArticlesModule instance, EditorArticlesPresenter presenter) {
    instance.providePresenter(presenter);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return (WriterArticleListView<Editor.EditorCode, Editor.EditorKey>) presenter;
  }
}
