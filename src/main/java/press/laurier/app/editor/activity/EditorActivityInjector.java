/*
 * Static setters that store a presenter and a UriParser straight into an EditorActivity's fields
 * for dependency injection.
 */
package press.laurier.app.editor.activity;

import app.deeplink.UriParser;
import app.editor.view.EditorListView;

public final class EditorActivityInjector {
  public static final void injectEditorPresenter(EditorActivity activity, EditorListView presenter) {
    activity.presenter = presenter;
  }

  public static final void injectUris(EditorActivity activity, UriParser uriParser) {
    activity.uris = uriParser;
  }
}
