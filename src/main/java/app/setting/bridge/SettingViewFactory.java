package app.setting.bridge;

import dagger.internal.Preconditions;

import app.setting.view.SettingView;
import press.laurier.app.setting.fragment.SettingFragment;

/**
 * Registers the fragment with the bridge and then returns the bridge's SettingView.
 */
public final class SettingViewFactory {
    public static SettingView provideSettingView(SettingBridge bridge, SettingFragment fragment) {
        SettingView provides = bridge.toFragment(fragment);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
