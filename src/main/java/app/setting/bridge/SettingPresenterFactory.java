package app.setting.bridge;

import dagger.internal.Preconditions;

import app.setting.presenter.SettingPresenter;
import app.setting.view.SettingPresenterContract;

/**
 * Registers the presenter with the bridge and then returns the bridge's SettingPresenterContract.
 */
public final class SettingPresenterFactory {
    public static SettingPresenterContract provideSettingPresenter(SettingBridge bridge, SettingPresenter presenter) {
        SettingPresenterContract provides = bridge.toPresenter(presenter);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
