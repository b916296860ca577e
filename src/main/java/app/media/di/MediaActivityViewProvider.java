package app.media.di;

import app.media.contract.MediaActivityContract;
import press.laurier.app.media.activity.MediaActivity;

public final class MediaActivityViewProvider implements f.a.c<MediaActivityContract> {
    public static MediaActivityContract provide(MediaModule mediaModule, MediaActivity mediaActivity) {
        // The activity itself serves as the activity contract; the module call's return value is
        // ignored.
        mediaModule.provideView(mediaActivity);
        f.a.f_2.c(mediaActivity, "Cannot return null from a non-@Nullable @Provides method");
        return mediaActivity;
    }
}
