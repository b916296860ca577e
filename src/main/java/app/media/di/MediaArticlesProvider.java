package app.media.di;

import app.writer.view.WriterArticleListView;
import press.laurier.app.media.model.Media;
import press.laurier.app.media.presenter.MediaArticlesPresenter;

public final class MediaArticlesProvider implements f.a.c<WriterArticleListView<Media.MediaCode, Media.MediaKey>> {
    /**
     * The given presenter is returned unchanged as the MediaCode/MediaKey list view; whatever the
     * module call returns is dropped.
     */
    public static WriterArticleListView<Media.MediaCode, Media.MediaKey> provide(MediaArticlesModule mediaArticlesModule, MediaArticlesPresenter mediaArticlesPresenter) {
        mediaArticlesModule.providePresenter(mediaArticlesPresenter);
        f.a.f_2.c(mediaArticlesPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return mediaArticlesPresenter;
    }
}
