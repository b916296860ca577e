package app.media.di;

import dagger.internal.Preconditions;
import app.media.contract.ClipMediaContract;
import press.laurier.app.media.presenter.ClipMediaListPresenter;

public final class ClipMediaListProvider {
    /**
     * The module call's return value is unused; the presenter passed in is what gets returned as
     * the contract.
     */
    public static ClipMediaContract provide(ClipMediaModule clipMediaModule, ClipMediaListPresenter clipMediaListPresenter) {
        clipMediaModule.providePresenter(clipMediaListPresenter);
        Preconditions.checkNotNull(clipMediaListPresenter, "Cannot return null from a non-@Nullable @Provides method");
        return clipMediaListPresenter;
    }
}
