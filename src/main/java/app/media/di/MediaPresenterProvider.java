package app.media.di;

import dagger.internal.Preconditions;
import app.media.injector.MediaFragment;
import app.writer.view.WriterTagView;

public final class MediaPresenterProvider {
    /**
     * Returns the MediaFragment itself as the WriterTagView; the module's return value is not
     * used.
     */
    public static WriterTagView provide(MediaArticlesModule mediaArticlesModule, MediaFragment mediaFragment) {
        mediaArticlesModule.provideView(mediaFragment);
        Preconditions.checkNotNull(mediaFragment, "Cannot return null from a non-@Nullable @Provides method");
        return mediaFragment;
    }
}
