/*
 * Writes the pickup presenter contract straight into PickupFragment.presenter, so that field must
 * stay visible in this package.
 */
package app.media.injector;

import app.media.contract.PickupMediaPresenterContract;

public final class PickupMediaInjector {
    public static void inject(PickupFragment pickupFragment, PickupMediaPresenterContract pickupMediaListPresenter) {
        pickupFragment.presenter = pickupMediaListPresenter;
    }
}
