package app.media.di;

import app.media.injector.MediaFragment;
import app.writer.view.WriterTagView;

public final class MediaPresenterProvider implements f.a.c<WriterTagView> {
    /**
     * Returns the MediaFragment itself as the WriterTagView; the module's return value is not
     * used.
     */
    public static WriterTagView provide(MediaArticlesModule mediaArticlesModule, MediaFragment mediaFragment) {
        mediaArticlesModule.provideView(mediaFragment);
        f.a.f_2.c(mediaFragment, "Cannot return null from a non-@Nullable @Provides method");
        return mediaFragment;
    }
}
