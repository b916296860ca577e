/*
 * Turns a ClipWriterFragment into the ClipMediaViewContract that Dagger injects, using the
 * module's provideView.
 */
package app.media.di;

import dagger.internal.Preconditions;
import app.media.contract.ClipMediaViewContract;
import app.media.injector.ClipWriterFragment;

public final class ClipMediaPresenterProvider {
    /**
     * The module call's result is returned as the view contract.
     */
    public static ClipMediaViewContract provide(ClipMediaModule clipMediaModule, ClipWriterFragment clipWriterFragment) {
        ClipMediaViewContract provides = clipMediaModule.provideView(clipWriterFragment);
        // Dagger's checkNotNull throws NullPointerException here, so a null view contract stops
        // injection at once.
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
