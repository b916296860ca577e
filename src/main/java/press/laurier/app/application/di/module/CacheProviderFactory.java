/*
 * Supplies AppPreferences for injection: get takes a Context from contextProvider and hands it to
 * AppModule.providePreferenceManager through the static provide method, which callers can also use
 * directly with their own module and context.
 */
package press.laurier.app.application.di.module;

import android.content.Context;

import app.prefs.AppPreferences;

public final class CacheProviderFactory implements dagger.internal.Factory<AppPreferences> {
    private final AppModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public CacheProviderFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppPreferences get() {
        return provide(module, contextProvider.get());
    }

    public static CacheProviderFactory create(AppModule module,
            javax.inject.Provider<Context> contextProvider) {
        return new CacheProviderFactory(module, contextProvider);
    }

    public static AppPreferences provide(AppModule instance, Context context) {
        AppPreferences preferences = instance.providePreferenceManager(context);
        // Rejects a null result with a NullPointerException, so the module method must always
        // return a value.
        dagger.internal.Preconditions.checkNotNull(preferences, "Cannot return null from a non-@Nullable @Provides method");
        return preferences;
    }
}
