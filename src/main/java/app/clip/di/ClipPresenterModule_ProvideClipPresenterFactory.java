/*
 * Static provider that gives a ClipPresenterBridge to ClipModule and returns the module's
 * ClipPresenter, refusing a null result.
 */
package app.clip.di;

import dagger.internal.Preconditions;
import app.clip.contract.ClipPresenter;
import press.laurier.app.clip.presenter.ClipPresenterBridge;

public final class ClipPresenterModule_ProvideClipPresenterFactory {

    /**
     * The module's result is returned as the ClipPresenter.
     */
    public static ClipPresenter provideClipPresenter(ClipModule module, ClipPresenterBridge presenter) {
        ClipPresenter provides = module.provideClipPresenter(presenter);
        // A null from the module throws NullPointerException with this message.
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
