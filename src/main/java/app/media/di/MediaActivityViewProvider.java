/*
 * Maps a MediaActivity to the MediaActivityContract that Dagger injects, using the module's
 * provideView.
 */
package app.media.di;

import dagger.internal.Preconditions;
import app.media.contract.MediaActivityContract;
import press.laurier.app.media.activity.MediaActivity;

public final class MediaActivityViewProvider {
    public static MediaActivityContract provide(MediaModule mediaModule, MediaActivity mediaActivity) {
        // The module call's return value is returned as the activity contract.
        MediaActivityContract provides = mediaModule.provideView(mediaActivity);
        // A null from the module raises NullPointerException with the given message instead of
        // reaching callers.
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
