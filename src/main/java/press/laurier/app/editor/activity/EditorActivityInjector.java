package press.laurier.app.editor.activity;

import app.deeplink.UriParser;
import app.editor.view.EditorListView;

public final class EditorActivityInjector {
  public static final void injectEditorPresenter(EditorActivity activity, EditorListView mEditorPresenter) {
    // Each method stores the given object in the activity field as is.
    activity.presenter = mEditorPresenter;
  }

  public static final void injectEditorHelper(EditorActivity activity, UriParser mEditorHelper) {
    activity.uris = mEditorHelper;
  }
}
