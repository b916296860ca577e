package app.media.di;

import dagger.internal.Preconditions;
import app.media.contract.PickupMediaPresenterContract;
import press.laurier.app.media.presenter.PickupMediaListPresenter;

public final class PickupMediaListProvider {
    /**
     * The same presenter instance is returned as the pickup contract; the module's return value is
     * unused.
     */
    public static PickupMediaPresenterContract provide(PickupMediaListModule pickupMediaListModule, PickupMediaListPresenter pickupMediaListPresenter) {
        pickupMediaListModule.providePresenter(pickupMediaListPresenter);
        Preconditions.checkNotNull(pickupMediaListPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return pickupMediaListPresenter;
    }
}
