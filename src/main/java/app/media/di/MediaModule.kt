/*
 * Wires the media screen to its activity's Lifecycle and provides the view, the presenter and an
 * Rx binder.
 */
package app.media.di

import androidx.lifecycle.Lifecycle

import app.media.contract.MediaActivityContract
import app.media.contract.MediaPresenterContract

import press.laurier.app.application.impl.RxLifecycleBinder
import press.laurier.app.media.activity.MediaActivity
import press.laurier.app.media.presenter.MediaPresenter

class MediaModule {

    fun provideLifecycle(activity: MediaActivity): Lifecycle = activity.lifecycle

    fun providePresenter(presenter: MediaPresenter, lifecycle: Lifecycle): MediaPresenterContract {
        // Registers the presenter so it receives lifecycle callbacks before it is handed out.
        lifecycle.addObserver(presenter)
        return presenter
    }

    fun provideRxLifecycleBinder(lifecycle: Lifecycle): RxLifecycleBinder {
        // Every call creates a new binder and registers it as an observer on the given lifecycle.
        return RxLifecycleBinder().also { lifecycle.addObserver(it) }
    }

    fun provideView(activity: MediaActivity): MediaActivityContract = activity

}
