package app.media.di;

import dagger.internal.Preconditions;
import app.media.contract.MediaPresenterContract;
import press.laurier.app.media.presenter.MediaPresenter;

public final class MediaViewProvider {
    public static MediaPresenterContract provide(MediaModule mediaModule, MediaPresenter mediaPresenter, androidx.lifecycle.Lifecycle lifecycle) {
        // The lifecycle goes to the module together with the presenter; the module's result is
        // returned.
        MediaPresenterContract provides = mediaModule.providePresenter(mediaPresenter, lifecycle);
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
