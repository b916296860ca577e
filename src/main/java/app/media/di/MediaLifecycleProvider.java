package app.media.di;

import dagger.internal.Preconditions;
import press.laurier.app.media.activity.MediaActivity;

public final class MediaLifecycleProvider {
    public static androidx.lifecycle.Lifecycle provide(MediaModule mediaModule, MediaActivity activity) {
        // Like the view providers, this returns the module's value derived from the activity,
        // not the activity.
        androidx.lifecycle.Lifecycle provides = mediaModule.provideLifecycle(activity);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
