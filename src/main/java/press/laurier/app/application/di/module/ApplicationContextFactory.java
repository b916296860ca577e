/*
 * Provides the application Context for injection: get takes the LaurierApplication from its
 * provider and passes it to AppModule.provideAppContext through the static provide method. Each
 * call asks the provider and the module again, so any reuse depends on them.
 */
package press.laurier.app.application.di.module;

import android.content.Context;

import press.laurier.app.application.LaurierApplication;

public final class ApplicationContextFactory implements dagger.internal.Factory<Context> {
    private final AppModule module;
    private final javax.inject.Provider<LaurierApplication> applicationProvider;

    public ApplicationContextFactory(AppModule module, javax.inject.Provider<LaurierApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        return provide(module, applicationProvider.get());
    }

    public static ApplicationContextFactory create(AppModule module,
            javax.inject.Provider<LaurierApplication> applicationProvider) {
        return new ApplicationContextFactory(module, applicationProvider);
    }

    public static Context provide(AppModule instance, LaurierApplication application) {
        Context context = instance.provideAppContext(application);
        // A null from the module throws NullPointerException with this message instead of being
        // injected.
        dagger.internal.Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
