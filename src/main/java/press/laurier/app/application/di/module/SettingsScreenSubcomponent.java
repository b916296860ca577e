/*
 * Injector for PickupFragment, whose nested Builder is its AndroidInjector factory.
 */
package press.laurier.app.application.di.module;

import app.media.injector.PickupFragment;

public interface SettingsScreenSubcomponent extends dagger.android.AndroidInjector<PickupFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<PickupFragment> {
    }
}
