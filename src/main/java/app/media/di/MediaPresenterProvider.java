/*
 * Supplies a WriterTagView for a MediaFragment through MediaArticlesModule, the same module that
 * yields the article list view.
 */
package app.media.di;

import dagger.internal.Preconditions;
import app.media.injector.MediaFragment;
import app.writer.view.WriterTagView;

public final class MediaPresenterProvider {
    /**
     * Returns the module's return value as the WriterTagView.
     */
    public static WriterTagView provide(MediaArticlesModule mediaArticlesModule, MediaFragment mediaFragment) {
        WriterTagView provides = mediaArticlesModule.provideView(mediaFragment);
        // A null from provideView throws NullPointerException here.
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
