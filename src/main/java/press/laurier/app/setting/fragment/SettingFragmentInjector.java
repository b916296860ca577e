package press.laurier.app.setting.fragment;

import lib.app.core.setting.view.SettingPresenter;

public final class SettingFragmentInjector {
  /**
   * The field is written directly, and presenter is stored exactly as passed.
   */
  public static void injectPresenter(SettingFragment fragment, SettingPresenter presenter) {
    fragment.presenter = presenter;
  }
}
