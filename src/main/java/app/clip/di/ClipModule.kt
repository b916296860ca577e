/*
 * Exposes ClipPresenterBridge through the empty ClipPresenter marker interface.
 */
package app.clip.di

import press.laurier.app.clip.presenter.ClipPresenterBridge
import app.clip.contract.ClipPresenter

class ClipModule {

    fun provideClipPresenter(presenter: ClipPresenterBridge): ClipPresenter {
        return presenter
    }
}
