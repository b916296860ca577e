/*
 * Lets the injector hand out the module's EventBus; create wraps a module, and the static provide
 * serves code that already holds one.
 */
package press.laurier.app.application.di.module;

/**
 * Supplies the org.greenrobot.eventbus.EventBus instance from AppModule.provideEventBus. Each get() calls
 * that method again.
 */
public final class EventBusFactory implements dagger.internal.Factory<org.greenrobot.eventbus.EventBus> {
    private final AppModule module;

    public EventBusFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public org.greenrobot.eventbus.EventBus get() {
        return provide(module);
    }

    public static EventBusFactory create(AppModule module) {
        return new EventBusFactory(module);
    }

    public static org.greenrobot.eventbus.EventBus provide(AppModule instance) {
        org.greenrobot.eventbus.EventBus eventBus = instance.provideEventBus();
        // If the module returns null, this throws NullPointerException with the message instead of
        // injecting null.
        dagger.internal.Preconditions.checkNotNull(eventBus, "Cannot return null from a non-@Nullable @Provides method");
        return eventBus;
    }
}
