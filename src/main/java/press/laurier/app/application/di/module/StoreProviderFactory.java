/*
 * Supplies the ConnectivityChecker from AppModule.provideNetworkManager, a type that
 * DependentStoreProviderFactory takes as input; each get calls the module again.
 */
package press.laurier.app.application.di.module;

import app.api.ConnectivityChecker;

public final class StoreProviderFactory implements dagger.internal.Factory<ConnectivityChecker> {
    private final AppModule module;

    public StoreProviderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ConnectivityChecker get() {
        return provide(module);
    }

    public static StoreProviderFactory create(AppModule module) {
        return new StoreProviderFactory(module);
    }

    public static ConnectivityChecker provide(AppModule instance) {
        ConnectivityChecker checker = instance.provideNetworkManager();
        // A null checker throws NullPointerException with this message.
        dagger.internal.Preconditions.checkNotNull(checker, "Cannot return null from a non-@Nullable @Provides method");
        return checker;
    }
}
