package app.media.di;

import dagger.internal.Preconditions;
import app.media.contract.MediaPresenterContract;
import press.laurier.app.media.presenter.MediaPresenter;

public final class MediaViewProvider {
    public static MediaPresenterContract provide(MediaModule mediaModule, MediaPresenter mediaPresenter, androidx.lifecycle.Lifecycle lifecycle) {
        // The lifecycle goes to the module together with the presenter; the presenter itself is
        // returned.
        mediaModule.providePresenter(mediaPresenter, lifecycle);
        Preconditions.checkNotNull(mediaPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return mediaPresenter;
    }
}
