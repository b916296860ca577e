/*
 * Static provider that gives a ClipListPresenter to ClipListModule and returns the module's
 * ClipArticlePresenter, refusing a null result.
 */
package app.clip.di;

import dagger.internal.Preconditions;
import app.clip.contract.ClipArticlePresenter;
import press.laurier.app.clip.presenter.ClipListPresenter;

public final class ClipListPresenterModule_ProvideClipListPresenterFactory {

    /**
     * The module call's result is returned as the ClipArticlePresenter.
     */
    public static ClipArticlePresenter provideClipListPresenter(ClipListModule module, ClipListPresenter presenter) {
        ClipArticlePresenter provides = module.provideClipListPresenter(presenter);
        // A null from the module makes checkNotNull throw NullPointerException with this message.
        Preconditions.checkNotNull(provides, "Cannot return null from a non-@Nullable @Provides method");
        return provides;
    }
}
