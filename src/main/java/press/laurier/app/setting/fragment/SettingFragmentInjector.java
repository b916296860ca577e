/*
 * Hands SettingFragment its presenter by writing the fragment's presenter field directly.
 */
package press.laurier.app.setting.fragment;

import app.setting.view.SettingPresenterContract;

public final class SettingFragmentInjector {
  public static void injectPresenter(SettingFragment fragment, SettingPresenterContract presenter) {
    fragment.presenter = presenter;
  }
}
