/*
 * Supplies Navigator instances through Dagger's Factory contract. The Context and EventBus
 * providers are stored but not read until get() is called, so each get() calls both providers
 * again and builds a new Navigator.
 */
package press.laurier.app.application.injection;

import android.content.Context;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<Navigator> {
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBus;

    public PresenterFactory(javax.inject.Provider<Context> context, javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBus) {
        this.context = context;
        this.eventBus = eventBus;
    }

    public static PresenterFactory create(javax.inject.Provider<Context> context, javax.inject.Provider<org.greenrobot.eventbus.EventBus> eventBus) {
        return new PresenterFactory(context, eventBus);
    }

    /**
     * Builds a Navigator without going through the providers, for callers that already hold a
     * Context and an EventBus.
     */
    public static Navigator newInstance(Context context, org.greenrobot.eventbus.EventBus eventBus) {
        return new Navigator(context, eventBus);
    }

    @Override
    public Navigator get() {
        return newInstance(context.get(), eventBus.get());
    }
}
