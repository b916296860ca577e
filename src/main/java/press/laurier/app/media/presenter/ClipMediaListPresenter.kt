/*
 * Supplies the media-specific data steps that the generic clip writer list presenter needs:
 * fetching the user's clipped media list items from the API service, and adding or removing a clip
 * through the clip service. The view, lifecycle binder and preferences go straight to the base
 * class, and only the clip and API services are kept here.
 */
package press.laurier.app.media.presenter

import io.reactivex.Completable
import io.reactivex.Single
import app.api.ApiService
import app.clip.service.ClipService
import app.media.contract.ClipMediaContract
import app.media.contract.ClipMediaViewContract
import app.prefs.AppPreferences
import press.laurier.app.application.impl.RxLifecycleBinder
import press.laurier.app.media.model.ClipMediaListItem
import press.laurier.app.media.model.Media
import press.laurier.app.writer.presenter.ClipWriterListPresenter

class ClipMediaListPresenter(view: ClipMediaViewContract,
                             rxLifecycleBinder: RxLifecycleBinder,
                             preference: AppPreferences,
                             private val clip: ClipService,
                             private val api: ApiService
) : ClipWriterListPresenter<ClipMediaListItem, Media.MediaCode, Media.MediaKey, Media>(view, rxLifecycleBinder, preference),
        ClipMediaContract {
    override fun getClipListItem(userId: String, request: Int): Single<List<ClipMediaListItem>> {
        return api.getClipMediaList(userId, request)
    }

    /**
     * The flag picks add or delete. Both calls use the "source" type and the key's code value, the
     * same pair the other media presenters use, so a clip set here matches the one they read or
     * change.
     */
    override fun setClipped(userId: String, key: Media.MediaKey, isClip: Boolean): Completable {
        return when(isClip) {
            true -> clip.addClipCompletable(userId, "source", key.code.value)
            else -> clip.deleteClipCompletable(userId, "source", key.code.value)
        }
    }
}
