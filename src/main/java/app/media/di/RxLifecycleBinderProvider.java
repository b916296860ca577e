package app.media.di;

import press.laurier.app.application.impl.RxLifecycleBinder;

public final class RxLifecycleBinderProvider implements f.a.c<RxLifecycleBinder> {
    public static RxLifecycleBinder provide(MediaModule mediaModule, androidx.lifecycle.e_2 lifecycle) {
        // The binder is built by the module from the given lifecycle; that binder is returned.
        RxLifecycleBinder provides = mediaModule.provideBinder(lifecycle);
        f.a.f_2.c(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
