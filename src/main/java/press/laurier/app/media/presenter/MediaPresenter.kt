/*
 * Supplies the media page steps of the generic writer presenter: fetching the media itself,
 * building its page title, and checking or changing whether the user has clipped it. Every clip
 * call goes straight through the API client with the "source" type and the key's code value.
 */
package press.laurier.app.media.presenter

import io.reactivex.Completable
import io.reactivex.Single
import app.analytics.AnalyticsTracker
import app.core.data.network.api.ApiClient
import app.media.contract.MediaActivityContract
import app.media.contract.MediaPresenterContract
import app.prefs.AppPreferences
import press.laurier.app.application.impl.RxLifecycleBinder
import press.laurier.app.media.model.Media
import press.laurier.app.writer.presenter.WriterPresenter

class MediaPresenter(view: MediaActivityContract,
                     rxLifecycleBinder: RxLifecycleBinder,
                     preference: AppPreferences,
                     analytics: AnalyticsTracker,
                     private val api: ApiClient
) : WriterPresenter<Media.MediaCode, Media.MediaKey, Media>(view, rxLifecycleBinder, preference, analytics), MediaPresenterContract {
    /**
     * The clip info response is turned into a Boolean by UserClipPredicate, which is true when the
     * response carries the user's clip information.
     */
    override fun isClipped(userId: String, key: Media.MediaKey): Single<Boolean> {
        return api.clipInfoSingle(userId, "source", key.code.value)
                .map(UserClipPredicate)
    }

    /**
     * Add and delete both return Singles. ignoreElement drops their value, so callers see only
     * completion or an error.
     */
    override fun setClipped(userId: String, key: Media.MediaKey, isClip: Boolean): Completable {
        return when (isClip) {
            true -> api.addClipSingle(userId, "source", key.code.value)
            else -> api.deleteClipSingle(userId, "source", key.code.value)
        }.ignoreElement()
    }

    /**
     * For example, a media whose name is Foo gives the title "Foo - メディアページ".
     */
    override fun getWriterTitle(writer: Media): String {
        return String.format("%s - メディアページ", writer.name)
    }

    override fun fetchWriter(key: Media.MediaKey): Single<Media> {
        return api.fetchMedia(key)
    }


}
