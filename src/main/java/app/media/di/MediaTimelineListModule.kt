/*
 * Binds MediaTimelineListPresenter as the timeline presenter and the timeline fragment as the
 * timeline list view.
 */
package app.media.di

import app.media.contract.MediaTimelineListContract
import app.media.contract.MediaTimelineListViewContract
import app.media.injector.TimelineFragment

import press.laurier.app.media.presenter.MediaTimelineListPresenter

class MediaTimelineListModule {

    fun providePresenter(presenter: MediaTimelineListPresenter): MediaTimelineListContract = presenter

    fun provideView(fragment: TimelineFragment): MediaTimelineListViewContract = fragment

}
