package app.media.di;

import dagger.internal.Preconditions;
import app.media.contract.MediaTimelineListViewContract;
import app.media.injector.TimelineFragment;

public final class TimelineMediaProvider {
    /**
     * The fragment doubles as the timeline list view; what the module returns is not used.
     */
    public static MediaTimelineListViewContract provide(MediaTimelineListModule mediaTimelineListModule, TimelineFragment timelineFragment) {
        mediaTimelineListModule.provideView(timelineFragment);
        Preconditions.checkNotNull(timelineFragment, "Cannot return null from a non-@Nullable @Provides method");
        return timelineFragment;
    }
}
