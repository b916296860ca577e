/*
 * Supplies Dagger with a ClipMediaContract by passing the ClipMediaListPresenter to the module and
 * returning what the module gives back.
 */
package app.media.di;

import dagger.internal.Preconditions;
import app.media.contract.ClipMediaContract;
import press.laurier.app.media.presenter.ClipMediaListPresenter;

public final class ClipMediaListProvider {
    /**
     * The module call's return value is what gets returned as the contract.
     */
    public static ClipMediaContract provide(ClipMediaModule clipMediaModule, ClipMediaListPresenter clipMediaListPresenter) {
        ClipMediaContract provides = clipMediaModule.providePresenter(clipMediaListPresenter);
        // If the module returns null, this throws NullPointerException with the message rather
        // than letting the null be injected.
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
