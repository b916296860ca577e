package app.media.di;

import dagger.internal.Preconditions;
import app.writer.view.WriterArticleListView;
import press.laurier.app.media.model.Media;
import press.laurier.app.media.presenter.MediaArticlesPresenter;

public final class MediaArticlesProvider {
    /**
     * The given presenter is returned unchanged as the MediaCode/MediaKey list view; whatever the
     * module call returns is dropped.
     */
    public static WriterArticleListView<Media.MediaCode, Media.MediaKey> provide(MediaArticlesModule mediaArticlesModule, MediaArticlesPresenter mediaArticlesPresenter) {
        mediaArticlesModule.providePresenter(mediaArticlesPresenter);
        Preconditions.checkNotNull(mediaArticlesPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return mediaArticlesPresenter;
    }
}
