package app.setting.bridge;

import f.a.c;
import f.a.f_2;

import app.setting.view.SettingView;
import press.laurier.app.setting.fragment.SettingFragment;

/**
 * Registers the fragment with the bridge and then returns that same instance as the SettingView.
 */
public final class SettingViewFactory implements c<SettingView> {
    public static SettingView provideSettingView(SettingBridge bridge, SettingFragment fragment) {
        bridge.toFragment(fragment);
        f_2.c(fragment, "Cannot return null from a non-@Nullable @Provides method");
        return fragment;
    }
}
