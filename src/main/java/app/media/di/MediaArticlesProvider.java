/*
 * Gives Dagger the article list view keyed by MediaCode and MediaKey, which the module builds from
 * a MediaArticlesPresenter. The type arguments must match the ones MediaInjector expects for
 * MediaFragment.presenter.
 */
package app.media.di;

import dagger.internal.Preconditions;
import app.writer.view.WriterArticleListView;
import press.laurier.app.media.model.Media;
import press.laurier.app.media.presenter.MediaArticlesPresenter;

public final class MediaArticlesProvider {
    /**
     * Whatever the module call returns is returned as the MediaCode/MediaKey list view.
     */
    public static WriterArticleListView<Media.MediaCode, Media.MediaKey> provide(MediaArticlesModule mediaArticlesModule, MediaArticlesPresenter mediaArticlesPresenter) {
        WriterArticleListView<Media.MediaCode, Media.MediaKey> provides = mediaArticlesModule.providePresenter(mediaArticlesPresenter);
        // A null result fails fast with NullPointerException.
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
