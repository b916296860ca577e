package app.media.di;

import dagger.internal.Preconditions;
import app.media.contract.MediaActivityContract;
import press.laurier.app.media.activity.MediaActivity;

public final class MediaActivityViewProvider {
    public static MediaActivityContract provide(MediaModule mediaModule, MediaActivity mediaActivity) {
        // The activity itself serves as the activity contract; the module call's return value is
        // ignored.
        mediaModule.provideView(mediaActivity);
        Preconditions.checkNotNull(mediaActivity, "Cannot return null from a non-@Nullable @Provides method");
        return mediaActivity;
    }
}
