package app.media.di;

import dagger.internal.Preconditions;
import app.media.contract.PickupMediaViewContract;
import app.media.injector.PickupFragment;

public final class PickupMediaProvider {
    /**
     * PickupFragment is returned as its own view contract; the module result is discarded.
     */
    public static PickupMediaViewContract provide(PickupMediaListModule pickupMediaListModule, PickupFragment pickupFragment) {
        pickupMediaListModule.provideView(pickupFragment);
        Preconditions.checkNotNull(pickupFragment, "Cannot return null from a non-@Nullable @Provides method");
        return pickupFragment;
    }
}
