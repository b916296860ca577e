package app.media.di;

import press.laurier.app.media.activity.MediaActivity;

public final class MediaLifecycleProvider implements f.a.c<androidx.lifecycle.e_2> {
    public static androidx.lifecycle.e_2 provide(MediaModule mediaModule, MediaActivity activity) {
        // Unlike the view providers, this returns the module's value derived from the activity,
        // not the activity.
        androidx.lifecycle.e_2 provides = mediaModule.provideLifecycle(activity);
        f.a.f_2.c(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
