/*
 * Hands Dagger the RxLifecycleBinder that MediaModule builds from the given lifecycle, returning
 * the module's own result.
 */
package app.media.di;

import dagger.internal.Preconditions;
import press.laurier.app.application.impl.RxLifecycleBinder;

public final class MediaRxLifecycleBinderProvider {
    public static RxLifecycleBinder provide(MediaModule mediaModule, androidx.lifecycle.Lifecycle lifecycle) {
        RxLifecycleBinder provides = mediaModule.provideRxLifecycleBinder(lifecycle);
        // A null from the module throws a NullPointerException here rather than being injected.
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
