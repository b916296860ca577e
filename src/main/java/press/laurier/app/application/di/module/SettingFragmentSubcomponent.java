/*
 * Injector for SettingFragment, with a nested Builder acting as its AndroidInjector factory.
 */
package press.laurier.app.application.di.module;

import press.laurier.app.setting.fragment.SettingFragment;

public interface SettingFragmentSubcomponent extends dagger.android.AndroidInjector<SettingFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<SettingFragment> {
    }
}
