/*
 * Derives a NetworkChecker from a ConnectivityChecker: get resolves the checker from
 * storeProvider, then AppModule.provideNetworkChecker turns it into the injected value through the
 * static provide method. Both the checker and the result are requested from the provider and the
 * module on every get.
 */
package press.laurier.app.application.di.module;

import app.api.ConnectivityChecker;
import app.api.NetworkChecker;

public final class DependentStoreProviderFactory implements dagger.internal.Factory<NetworkChecker> {
    private final AppModule module;
    private final javax.inject.Provider<ConnectivityChecker> storeProvider;

    public DependentStoreProviderFactory(AppModule module,
            javax.inject.Provider<ConnectivityChecker> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    @Override
    public NetworkChecker get() {
        return provide(module, storeProvider.get());
    }

    public static DependentStoreProviderFactory create(AppModule module,
            javax.inject.Provider<ConnectivityChecker> storeProvider) {
        return new DependentStoreProviderFactory(module, storeProvider);
    }

    public static NetworkChecker provide(AppModule instance, ConnectivityChecker store) {
        NetworkChecker provides = instance.provideNetworkChecker(store);
        // A null from the module is refused with a NullPointerException.
        dagger.internal.Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
