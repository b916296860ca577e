package app.setting.bridge;

import app.setting.presenter.SettingPresenter;
import app.setting.view.SettingPresenterContract;
import app.setting.view.SettingView;
import press.laurier.app.setting.fragment.SettingFragment;

/**
 * The settings screen's module: the fragment serves as the view and SettingPresenter as the presenter.
 */
public class SettingBridge {

    public SettingPresenterContract toPresenter(SettingPresenter presenter) {
        return presenter;
    }

    public SettingView toFragment(SettingFragment fragment) {
        return fragment;
    }
}
