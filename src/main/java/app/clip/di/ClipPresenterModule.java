package app.clip.di;

import app.clip.contract.ClipPresenter;
import press.laurier.app.clip.presenter.ClipPresenterBridge;

public final class ClipPresenterModule implements f.a.c<ClipPresenter> {

    /**
     * The module's result is discarded. The bridge itself is returned as the ClipPresenter.
     */
    public static ClipPresenter provideClipPresenter(ClipModule module, ClipPresenterBridge presenter) {
        module.provideClipPresenter(presenter);
        f.a.f_2.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return (ClipPresenter) presenter;
    }
}
