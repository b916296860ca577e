package app.media.di;

import app.media.contract.PickupMediaViewContract;
import app.media.injector.PickupFragment;

public final class PickupMediaProvider implements f.a.c<PickupMediaViewContract> {
    /**
     * PickupFragment is returned as its own view contract; the module result is discarded.
     */
    public static PickupMediaViewContract provide(PickupMediaListModule pickupMediaListModule, PickupFragment pickupFragment) {
        pickupMediaListModule.provideView(pickupFragment);
        f.a.f_2.c(pickupFragment, "Cannot return null from a non-@Nullable @Provides method");
        return pickupFragment;
    }
}
