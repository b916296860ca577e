/*
 * Lets dependency injection set a ClipListPagerFragment's presenter field directly from outside.
 */
package press.laurier.app.clip.fragment;

import app.clip.contract.ClipPresenter;

public final class ClipListPagerFragmentInjector {
  public static final void injectPresenter(ClipListPagerFragment fragment, ClipPresenter presenter) {
    fragment.presenter = presenter;
  }
}
