/*
 * Gives injection an ApiClient with no inputs of its own; DependentServiceProviderFactory can take
 * it through a Provider to build the ApiService.
 */
package press.laurier.app.application.di.module;

import app.core.data.network.api.ApiClient;

/**
 * Supplies ApiClient from AppModule.provideApiClient. Each get() calls it again, so any
 * sharing is up to AppModule.
 */
public final class ServiceProviderFactory implements dagger.internal.Factory<ApiClient> {
    private final AppModule module;

    public ServiceProviderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ApiClient get() {
        return provide(module);
    }

    public static ServiceProviderFactory create(AppModule module) {
        return new ServiceProviderFactory(module);
    }

    public static ApiClient provide(AppModule instance) {
        ApiClient client = instance.provideApiClient();
        // A null client throws NullPointerException here, before any caller receives it.
        dagger.internal.Preconditions.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }
}
