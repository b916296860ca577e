/*
 * Exposes ClipListFragment as ClipArticleView and ClipListPresenter as ClipArticlePresenter; each
 * provider returns its argument unchanged, typed as the interface.
 */
package app.clip.di

import press.laurier.app.clip.fragment.ClipListFragment
import press.laurier.app.clip.presenter.ClipListPresenter
import app.clip.contract.ClipArticlePresenter
import app.clip.contract.ClipArticleView

class ClipListModule {

    fun provideClipListView(fragment: ClipListFragment): ClipArticleView {
        return fragment
    }

    fun provideClipListPresenter(presenter: ClipListPresenter): ClipArticlePresenter {
        return presenter
    }
}
