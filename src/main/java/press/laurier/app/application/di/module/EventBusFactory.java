package press.laurier.app.application.di.module;

/**
 * Supplies the org.greenrobot.eventbus.c instance from AppModule.provideEventBus. Each get() calls
 * that method again.
 */
public final class EventBusFactory implements f.a.c<org.greenrobot.eventbus.c> {
    private final AppModule module;

    public EventBusFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public org.greenrobot.eventbus.c get() {
        return provide(module);
    }

    public static EventBusFactory create(AppModule module) {
        return new EventBusFactory(module);
    }

    public static org.greenrobot.eventbus.c provide(AppModule instance) {
        org.greenrobot.eventbus.c eventBus = instance.provideEventBus();
        f.a.f_2.c(eventBus, "Cannot return null from a non-@Nullable @Provides method");
        return eventBus;
    }
}
