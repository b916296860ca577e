/*
 * Supplies the ClipboardManager for injection by passing a Context from contextProvider to
 * AppModule.provideClipboardManager; get and the static provide share one path, so a module that
 * returns null fails in both.
 */
package press.laurier.app.application.di.module;

import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardManagerFactory implements dagger.internal.Factory<ClipboardManager> {
    private final AppModule module;
    private final javax.inject.Provider<Context> contextProvider;

    public ClipboardManagerFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ClipboardManager get() {
        return provide(module, contextProvider.get());
    }

    public static ClipboardManagerFactory create(AppModule module,
            javax.inject.Provider<Context> contextProvider) {
        return new ClipboardManagerFactory(module, contextProvider);
    }

    public static ClipboardManager provide(AppModule instance, Context context) {
        ClipboardManager manager = instance.provideClipboardManager(context);
        // Throws NullPointerException with this message when the module returns null, instead of
        // injecting null.
        dagger.internal.Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }
}
