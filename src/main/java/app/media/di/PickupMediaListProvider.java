/*
 * Supplies the PickupMediaPresenterContract, which the module builds from a
 * PickupMediaListPresenter. PickupMediaInjector stores a value of this type in
 * PickupFragment.presenter.
 */
package app.media.di;

import dagger.internal.Preconditions;
import app.media.contract.PickupMediaPresenterContract;
import press.laurier.app.media.presenter.PickupMediaListPresenter;

public final class PickupMediaListProvider {
    /**
     * The module's return value is returned as the pickup contract.
     */
    public static PickupMediaPresenterContract provide(PickupMediaListModule pickupMediaListModule, PickupMediaListPresenter pickupMediaListPresenter) {
        PickupMediaPresenterContract provides = pickupMediaListModule.providePresenter(pickupMediaListPresenter);
        // Throws NullPointerException with the message if the module returns null.
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
