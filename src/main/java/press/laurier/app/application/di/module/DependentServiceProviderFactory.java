package press.laurier.app.application.di.module;

import app.api.ApiService;
import app.core.data.network.api.ApiClient;

/**
 * Supplies ApiService for a ApiClient that each get() takes from dependencyProvider.
 */
public final class DependentServiceProviderFactory implements f.a.c<ApiService> {
    private final AppModule module;
    private final h.a.a<ApiClient> dependencyProvider;

    public DependentServiceProviderFactory(AppModule module,
            h.a.a<ApiClient> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public ApiService get() {
        return provide(module, dependencyProvider.get());
    }

    public static DependentServiceProviderFactory create(AppModule module,
            h.a.a<ApiClient> dependencyProvider) {
        return new DependentServiceProviderFactory(module, dependencyProvider);
    }

    public static ApiService provide(AppModule instance, ApiClient dependency) {
        instance.provideApiService(dependency);
        f.a.f_2.c(dependency, "Cannot return null from a non-@Nullable @Provides method");
        // The client itself is returned. It must implement ApiService, or this cast throws
        // ClassCastException.
        return (ApiService) dependency;
    }
}
