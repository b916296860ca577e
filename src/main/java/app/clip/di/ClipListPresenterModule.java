package app.clip.di;

import app.clip.contract.ClipArticlePresenter;
import press.laurier.app.clip.presenter.ClipListPresenter;

public final class ClipListPresenterModule implements f.a.c<ClipArticlePresenter> {

    /**
     * The module call's result is ignored. The given presenter is returned as the
     * ClipArticlePresenter.
     */
    public static ClipArticlePresenter provideClipListPresenter(ClipListModule module, ClipListPresenter presenter) {
        module.provideClipListPresenter(presenter);
        f.a.f_2.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return (ClipArticlePresenter) presenter;
    }
}
