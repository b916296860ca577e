package press.laurier.app.application.di.module;

import app.ads.DfpBannerLoader;

/**
 * Supplies DfpBannerLoader from AppModule.provideAdManager. Each get() calls that method again.
 */
public final class ConfigProviderFactory implements f.a.c<DfpBannerLoader> {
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
        f.a.f_2.c(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
