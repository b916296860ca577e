package app.media.di;

import app.media.contract.PickupMediaPresenterContract;
import press.laurier.app.media.presenter.PickupMediaListPresenter;

public final class PickupMediaListProvider implements f.a.c<PickupMediaPresenterContract> {
    /**
     * The same presenter instance is returned as the pickup contract; the module's return value is
     * unused.
     */
    public static PickupMediaPresenterContract provide(PickupMediaListModule pickupMediaListModule, PickupMediaListPresenter pickupMediaListPresenter) {
        pickupMediaListModule.providePresenter(pickupMediaListPresenter);
        f.a.f_2.c(pickupMediaListPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return pickupMediaListPresenter;
    }
}
