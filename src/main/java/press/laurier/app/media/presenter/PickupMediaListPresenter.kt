/*
 * Provides the media steps for the pickup writer list presenter: loading pickup media items,
 * loading the user's media timeline, finding which media codes the user has clipped, and adding or
 * removing a clip. Clip lookups go through the API service and clip changes go through the clip
 * service, both with the "source" type. Unlike the other presenters here, preferences come before
 * the view in the base class call.
 */
package press.laurier.app.media.presenter

import io.reactivex.Completable
import io.reactivex.Single
import app.api.ApiService
import app.clip.service.ClipService
import app.media.contract.PickupMediaPresenterContract
import app.media.contract.PickupMediaViewContract
import app.prefs.AppPreferences
import press.laurier.app.application.impl.RxLifecycleBinder
import press.laurier.app.media.model.Media
import press.laurier.app.media.model.MediaTimelineListItem
import press.laurier.app.media.model.PickupMediaListItem
import press.laurier.app.writer.presenter.PickupWriterListPresenter

class PickupMediaListPresenter(view: PickupMediaViewContract,
                               rxLifecycleBinder: RxLifecycleBinder,
                               preference: AppPreferences,
                               private val api: ApiService,
                               private val clip: ClipService
) : PickupWriterListPresenter<PickupMediaListItem, MediaTimelineListItem, Media.MediaCode, Media.MediaKey, Media>(preference, view, rxLifecycleBinder), PickupMediaPresenterContract {
    /**
     * Codes are unwrapped to their string values for the request. MediaCodeMapper then wraps the
     * returned strings back into MediaCode, so the caller gets the same code type it passed in.
     */
    override fun getClippedWriterList(userId: String, codeList: List<Media.MediaCode>): Single<List<Media.MediaCode>> {
        return api.getClipInformationItems(userId, "source", codeList.map {it.value}, 1)
                .map(MediaCodeMapper)
    }

    override fun getPickupList(request: Int, pageNo: Int): Single<List<PickupMediaListItem>> {
        return api.getPickupMediaList(request)
    }

    override fun getTimelineList(userId: String, request: Int): Single<List<MediaTimelineListItem>> {
        return api.getMediaTimelineList(userId, request)
    }

    /**
     * This makes the same add or delete choice as ClipMediaListPresenter, so a clip set from
     * either list lands under the same type and code.
     */
    override fun setClipped(userId: String, key: Media.MediaKey, isClip: Boolean): Completable {
        return when(isClip) {
            true -> clip.addClipCompletable(userId, "source", key.code.value)
            else -> clip.deleteClipCompletable(userId, "source", key.code.value)
        }
    }
}
