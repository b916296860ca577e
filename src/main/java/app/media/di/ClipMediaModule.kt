/*
 * Binds the clip fragment as the clip media view and ClipMediaListPresenter as its presenter
 * contract.
 */
package app.media.di

import app.media.contract.ClipMediaContract
import app.media.contract.ClipMediaViewContract
import app.media.injector.ClipWriterFragment

import press.laurier.app.media.presenter.ClipMediaListPresenter

class ClipMediaModule {

    fun provideView(fragment: ClipWriterFragment): ClipMediaViewContract = fragment

    fun providePresenter(presenter: ClipMediaListPresenter): ClipMediaContract = presenter

}
