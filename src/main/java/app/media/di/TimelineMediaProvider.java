/*
 * Supplies the MediaTimelineListViewContract for a TimelineFragment through
 * MediaTimelineListModule, which also yields the timeline presenter contract.
 */
package app.media.di;

import dagger.internal.Preconditions;
import app.media.contract.MediaTimelineListViewContract;
import app.media.injector.TimelineFragment;

public final class TimelineMediaProvider {
    /**
     * What the module returns is used as the timeline list view.
     */
    public static MediaTimelineListViewContract provide(MediaTimelineListModule mediaTimelineListModule, TimelineFragment timelineFragment) {
        MediaTimelineListViewContract provides = mediaTimelineListModule.provideView(timelineFragment);
        // A null from provideView makes this throw NullPointerException with the given message.
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
