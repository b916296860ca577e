package press.laurier.app.application.di.module;

import app.api.ConnectivityChecker;
import app.api.NetworkChecker;

/**
 * Supplies NetworkChecker for a ConnectivityChecker that each get() takes from storeProvider.
 */
public final class DependentStoreProviderFactory implements f.a.c<NetworkChecker> {
    private final AppModule module;
    private final h.a.a<ConnectivityChecker> storeProvider;

    public DependentStoreProviderFactory(AppModule module,
            h.a.a<ConnectivityChecker> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    @Override
    public NetworkChecker get() {
        return provide(module, storeProvider.get());
    }

    public static DependentStoreProviderFactory create(AppModule module,
            h.a.a<ConnectivityChecker> storeProvider) {
        return new DependentStoreProviderFactory(module, storeProvider);
    }

    public static NetworkChecker provide(AppModule instance, ConnectivityChecker store) {
        instance.provideNetworkService(store);
        f.a.f_2.c(store, "Cannot return null from a non-@Nullable @Provides method");
        // The ConnectivityChecker itself is returned. It must implement NetworkChecker, or this
        // cast throws ClassCastException.
        return (NetworkChecker) store;
    }
}
