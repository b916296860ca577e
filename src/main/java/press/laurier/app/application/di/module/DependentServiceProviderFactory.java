/*
 * Builds the ApiService dependency on top of ApiClient: get first resolves the client, then passes
 * it to AppModule.provideApiService through the static provide, which can also be called directly
 * with an existing client.
 */
package press.laurier.app.application.di.module;

import app.api.ApiService;
import app.core.data.network.api.ApiClient;

/**
 * Supplies ApiService for an ApiClient that each get() takes from dependencyProvider.
 */
public final class DependentServiceProviderFactory implements dagger.internal.Factory<ApiService> {
    private final AppModule module;
    private final javax.inject.Provider<ApiClient> dependencyProvider;

    public DependentServiceProviderFactory(AppModule module,
            javax.inject.Provider<ApiClient> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public ApiService get() {
        return provide(module, dependencyProvider.get());
    }

    public static DependentServiceProviderFactory create(AppModule module,
            javax.inject.Provider<ApiClient> dependencyProvider) {
        return new DependentServiceProviderFactory(module, dependencyProvider);
    }

    public static ApiService provide(AppModule instance, ApiClient dependency) {
        ApiService provides = instance.provideApiService(dependency);
        // A null ApiService throws NullPointerException with this message; the client passed in is
        // not checked here.
        dagger.internal.Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
