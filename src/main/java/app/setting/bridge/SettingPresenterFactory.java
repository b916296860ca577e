package app.setting.bridge;

import f.a.c;
import f.a.f_2;

import app.setting.presenter.SettingPresenter;
import app.setting.view.SettingActions;

/**
 * Registers the presenter with the bridge and then returns that same instance as SettingActions.
 */
public final class SettingPresenterFactory implements c<SettingActions> {
    public static SettingActions provideSettingPresenter(SettingBridge bridge, SettingPresenter presenter) {
        bridge.toPresenter(presenter);
        f_2.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
