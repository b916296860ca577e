package press.laurier.app.application.di.module;

import app.media.injector.PickupFragment;

/**
 * Builder must keep the same type argument, PickupFragment, as this.
 */
public interface SettingsScreenSubcomponent extends dagger.android.b<PickupFragment> {
    interface Builder extends dagger.android.b.b_2<PickupFragment> {
    }
}
