/*
 * Maps a PickupFragment to its PickupMediaViewContract through the same module that supplies the
 * pickup presenter contract.
 */
package app.media.di;

import dagger.internal.Preconditions;
import app.media.contract.PickupMediaViewContract;
import app.media.injector.PickupFragment;

public final class PickupMediaProvider {
    /**
     * The module result is returned as the view contract.
     */
    public static PickupMediaViewContract provide(PickupMediaListModule pickupMediaListModule, PickupFragment pickupFragment) {
        PickupMediaViewContract provides = pickupMediaListModule.provideView(pickupFragment);
        // A null view contract raises NullPointerException here instead of being injected.
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
