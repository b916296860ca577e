/*
 * Connects the generic writer timeline list presenter to media. Its only own step fetches the
 * user's media timeline items from the API service for a given request value. The view, network
 * checker, lifecycle binder and preferences all pass to the base class, which takes the network
 * checker before the lifecycle binder.
 */
package press.laurier.app.media.presenter

import io.reactivex.Single
import app.api.ApiService
import app.api.NetworkChecker
import app.media.contract.MediaTimelineListContract
import app.media.contract.MediaTimelineListViewContract
import app.prefs.AppPreferences
import press.laurier.app.application.impl.RxLifecycleBinder
import press.laurier.app.media.model.Media
import press.laurier.app.media.model.MediaTimelineListItem
import press.laurier.app.writer.presenter.WriterTimelineListItemPresenter

class MediaTimelineListPresenter(view: MediaTimelineListViewContract,
                                 rxLifecycleBinder: RxLifecycleBinder,
                                 networkManagerInterface: NetworkChecker,
                                 preference: AppPreferences,
                                 private val api: ApiService
) : WriterTimelineListItemPresenter<MediaTimelineListItem, Media.MediaCode, Media.MediaKey, Media>(view, networkManagerInterface, rxLifecycleBinder, preference),
        MediaTimelineListContract {
    /**
     * The same API call also feeds the timeline list of PickupMediaListPresenter, so both screens
     * show the same media timeline data.
     */
    override fun fetchTimelineList(userId: String, request: Int): Single<List<MediaTimelineListItem>> {
        return api.getMediaTimelineList(userId, request)
    }
}
