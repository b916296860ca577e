package app.media.di;

import dagger.internal.Preconditions;
import app.media.contract.MediaTimelineListContract;
import press.laurier.app.media.presenter.MediaTimelineListPresenter;

public final class MediaTimelineListProvider {
    /**
     * The presenter passed in is returned as the timeline list contract; the module call's result
     * is discarded.
     */
    public static MediaTimelineListContract provide(MediaTimelineListModule mediaTimelineListModule, MediaTimelineListPresenter mediaTimelineListPresenter) {
        mediaTimelineListModule.providePresenter(mediaTimelineListPresenter);
        Preconditions.checkNotNull(mediaTimelineListPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return mediaTimelineListPresenter;
    }
}
