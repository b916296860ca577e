/*
 * Binds PickupMediaListPresenter as the pickup presenter contract and the pickup fragment as the
 * pickup view.
 */
package app.media.di

import app.media.contract.PickupMediaPresenterContract
import app.media.contract.PickupMediaViewContract
import app.media.injector.PickupFragment

import press.laurier.app.media.presenter.PickupMediaListPresenter

class PickupMediaListModule {

    fun providePresenter(presenter: PickupMediaListPresenter): PickupMediaPresenterContract = presenter

    fun provideView(fragment: PickupFragment): PickupMediaViewContract = fragment

}
