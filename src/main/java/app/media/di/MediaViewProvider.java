package app.media.di;

import app.media.contract.MediaPresenterContract;
import press.laurier.app.media.presenter.MediaPresenter;

public final class MediaViewProvider implements f.a.c<MediaPresenterContract> {
    public static MediaPresenterContract provide(MediaModule mediaModule, MediaPresenter mediaPresenter, androidx.lifecycle.e_2 lifecycle) {
        // The lifecycle goes to the module together with the presenter; the presenter itself is
        // returned.
        mediaModule.bindPresenter(mediaPresenter, lifecycle);
        f.a.f_2.c(mediaPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return mediaPresenter;
    }
}
