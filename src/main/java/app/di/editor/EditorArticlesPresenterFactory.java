package app.di.editor;

import app.writer.view.WriterArticleListView;
import press.laurier.app.editor.model.Editor;
import press.laurier.app.editor.presenter.EditorArticlesPresenter;

public final class EditorArticlesPresenterFactory implements f.a.c<WriterArticleListView<Editor.EditorCode, Editor.EditorKey>> {
  /**
   * The module call runs only for its effect; the presenter argument itself is returned, cast to
   * the view type, and a ClassCastException follows if it does not implement it.
   */
  public static WriterArticleListView<Editor.EditorCode, Editor.EditorKey> provideEditorArticlesPresenter(
      EditorArticlesModule instance, EditorArticlesPresenter presenter) {
    instance.providePresenter(presenter);
    f.a.f_2.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return (WriterArticleListView<Editor.EditorCode, Editor.EditorKey>) presenter;
  }
}
