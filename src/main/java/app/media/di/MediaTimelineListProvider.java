/*
 * Builds the MediaTimelineListContract from a MediaTimelineListPresenter through the module.
 * MediaListInjector assigns a value of this type to TimelineFragment.presenter.
 */
package app.media.di;

import dagger.internal.Preconditions;
import app.media.contract.MediaTimelineListContract;
import press.laurier.app.media.presenter.MediaTimelineListPresenter;

public final class MediaTimelineListProvider {
    /**
     * The module call's result is returned as the timeline list contract.
     */
    public static MediaTimelineListContract provide(MediaTimelineListModule mediaTimelineListModule, MediaTimelineListPresenter mediaTimelineListPresenter) {
        MediaTimelineListContract provides = mediaTimelineListModule.providePresenter(mediaTimelineListPresenter);
        // Throws NullPointerException on a null module result, so no null contract is injected.
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
