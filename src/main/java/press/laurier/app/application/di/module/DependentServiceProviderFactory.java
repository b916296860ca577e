package press.laurier.app.application.di.module;

import app.api.ApiService;
import app.api.LaurierApiClient;

/**
 * Supplies ApiService for a LaurierApiClient that each get() takes from dependencyProvider.
 */
public final class DependentServiceProviderFactory implements f.a.c<ApiService> {
    private final AppModule module;
    private final h.a.a<LaurierApiClient> dependencyProvider;

    public DependentServiceProviderFactory(AppModule module,
            h.a.a<LaurierApiClient> dependencyProvider) {
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public ApiService get() {
        return provide(module, dependencyProvider.get());
    }

    public static DependentServiceProviderFactory create(AppModule module,
            h.a.a<LaurierApiClient> dependencyProvider) {
        return new DependentServiceProviderFactory(module, dependencyProvider);
    }

    public static ApiService provide(AppModule instance, LaurierApiClient dependency) {
        instance.provideApiService(dependency);
        f.a.f_2.c(dependency, "Cannot return null from a non-@Nullable @Provides method");
        // The client itself is returned. It must implement ApiService, or this cast throws
        // ClassCastException.
        return (ApiService) dependency;
    }
}
