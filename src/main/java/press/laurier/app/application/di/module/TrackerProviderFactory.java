/*
 * Supplies the UriParser from AppModule.provideUriManager for injection; each get calls the module
 * method again through the static provide.
 */
package press.laurier.app.application.di.module;

import app.deeplink.UriParser;

public final class TrackerProviderFactory implements dagger.internal.Factory<UriParser> {
    private final AppModule module;

    public TrackerProviderFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public UriParser get() {
        return provide(module);
    }

    public static TrackerProviderFactory create(AppModule module) {
        return new TrackerProviderFactory(module);
    }

    public static UriParser provide(AppModule instance) {
        UriParser parser = instance.provideUriManager();
        // Refuses a null parser by throwing NullPointerException with this message.
        dagger.internal.Preconditions.checkNotNull(parser, "Cannot return null from a non-@Nullable @Provides method");
        return parser;
    }
}
