/*
 * Supplies the AnalyticsTracker for injection: on every call, get resolves a Context from
 * contextProvider and passes it to AppModule.provideAnalyticsManager through the static provide
 * method. Whether the tracker is shared is up to the module.
 */
package press.laurier.app.application.di.module;

import android.content.Context;

import app.analytics.AnalyticsTracker;

public final class ContextBoundProviderFactory implements dagger.internal.Factory<AnalyticsTracker> {
    private final AppModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public ContextBoundProviderFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AnalyticsTracker get() {
        return provide(module, contextProvider.get());
    }

    public static ContextBoundProviderFactory create(AppModule module,
            javax.inject.Provider<Context> contextProvider) {
        return new ContextBoundProviderFactory(module, contextProvider);
    }

    public static AnalyticsTracker provide(AppModule instance, Context context) {
        AnalyticsTracker tracker = instance.provideAnalyticsManager(context);
        // A null tracker fails here with NullPointerException and never reaches the class being
        // injected.
        dagger.internal.Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}
