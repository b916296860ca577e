/*
 * Puts the MediaCode/MediaKey article list view into MediaFragment.presenter by a direct field
 * write, so the field must be reachable from this package.
 */
package app.media.injector;

import app.writer.view.WriterArticleListView;
import press.laurier.app.media.model.Media;

public final class MediaInjector {
    public static void inject(MediaFragment mediaFragment, WriterArticleListView<Media.MediaCode, Media.MediaKey> mediaArticlesPresenter) {
        mediaFragment.presenter = mediaArticlesPresenter;
    }
}
