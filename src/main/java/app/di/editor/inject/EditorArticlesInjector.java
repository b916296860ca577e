/*
 * Field-injection helper that assigns the presenter straight to the fragment's presenter field,
 * which therefore must not be private.
 */
package app.di.editor.inject;

import app.writer.view.WriterArticleListView;
import press.laurier.app.editor.model.Editor;

public final class EditorArticlesInjector {
  public static void injectArticles(EditorArticlesFragment instance,
      WriterArticleListView<Editor.EditorCode, Editor.EditorKey> presenter) {
    instance.presenter = presenter;
  }
}
