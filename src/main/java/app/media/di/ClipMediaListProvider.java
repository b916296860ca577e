package app.media.di;

import app.media.contract.ClipMediaContract;
import press.laurier.app.media.presenter.ClipMediaListPresenter;

public final class ClipMediaListProvider implements f.a.c<ClipMediaContract> {
    /**
     * The module call's return value is unused; the presenter passed in is what gets returned as
     * the contract.
     */
    public static ClipMediaContract provide(ClipMediaModule clipMediaModule, ClipMediaListPresenter clipMediaListPresenter) {
        clipMediaModule.providePresenter(clipMediaListPresenter);
        f.a.f_2.c(clipMediaListPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return clipMediaListPresenter;
    }
}
