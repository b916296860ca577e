package press.laurier.app.application.injection;

import android.content.Context;

import f.a.c;

/**
 * Builds Navigator instances. get() reads both providers on every call, so no instance is kept
 * between calls.
 */
public final class PresenterFactory implements c<Navigator> {
    private final h.a.a<Context> context;
    private final h.a.a<org.greenrobot.eventbus.c> eventBus;

    public PresenterFactory(h.a.a<Context> context, h.a.a<org.greenrobot.eventbus.c> eventBus) {
        this.context = context;
        this.eventBus = eventBus;
    }

    public static PresenterFactory create(h.a.a<Context> context, h.a.a<org.greenrobot.eventbus.c> eventBus) {
        return new PresenterFactory(context, eventBus);
    }

    /**
     * Creates a Navigator from plain values, without providers.
     */
    public static Navigator newInstance(Context context, org.greenrobot.eventbus.c eventBus) {
        return new Navigator(context, eventBus);
    }

    @Override
    public Navigator get() {
        return newInstance(context.get(), eventBus.get());
    }
}
