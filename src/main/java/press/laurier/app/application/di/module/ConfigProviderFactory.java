/*
 * Supplies a DfpBannerLoader from AppModule.provideAdManager; it needs no other dependency, and
 * each get calls the module method again, so any sharing is up to AppModule.
 */
package press.laurier.app.application.di.module;

import app.ads.DfpBannerLoader;

public final class ConfigProviderFactory implements dagger.internal.Factory<DfpBannerLoader> {
    private final AppModule module;

    public ConfigProviderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public DfpBannerLoader get() {
        return provide(module);
    }

    public static ConfigProviderFactory create(AppModule module) {
        return new ConfigProviderFactory(module);
    }

    public static DfpBannerLoader provide(AppModule instance) {
        DfpBannerLoader loader = instance.provideAdManager();
        // A null loader throws NullPointerException here.
        dagger.internal.Preconditions.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
