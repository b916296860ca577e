/*
 * Exposes ClipEditorListFragment as ClipEditorListView and ClipEditorListPresenter as
 * EditorListPresenter. Each provider returns its argument as given and only narrows its type to
 * the interface.
 */
package app.clip.di

import press.laurier.app.clip.fragment.ClipEditorListFragment
import press.laurier.app.clip.presenter.ClipEditorListPresenter
import app.clip.contract.ClipEditorListView
import app.clip.contract.EditorListPresenter

class ClipEditorListModule {

    fun provideClipEditorListView(fragment: ClipEditorListFragment): ClipEditorListView {
        return fragment
    }

    fun provideClipEditorListPresenter(presenter: ClipEditorListPresenter): EditorListPresenter {
        return presenter
    }
}
