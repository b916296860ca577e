package app.media.injector;

import app.media.contract.MediaTimelineListContract;
import app.prefs.AppPreferences;

public final class MediaListInjector {
    /**
     * Sets preferenceManager directly, so it must stay visible within this package.
     */
    public static void injectPreferenceManager(TimelineFragment timelineFragment, AppPreferences appPreferences) {
        timelineFragment.preferenceManager = appPreferences;
    }

    /**
     * Independent of injectPreferenceManager; the two assignments may run in either order.
     */
    public static void injectTimelinePresenter(TimelineFragment timelineFragment, MediaTimelineListContract mediaTimelineListPresenter) {
        timelineFragment.presenter = mediaTimelineListPresenter;
    }
}
