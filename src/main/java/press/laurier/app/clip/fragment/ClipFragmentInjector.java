/*
 * Lets dependency injection set a ClipEditorListFragment's presenter field directly from outside.
 */
package press.laurier.app.clip.fragment;

import app.clip.contract.EditorListPresenter;

public final class ClipFragmentInjector {
  public static final void injectPresenter(ClipEditorListFragment fragment, EditorListPresenter presenter) {
    fragment.presenter = presenter;
  }
}
