/*
 * Keeps an article view's clip state current from three sources: saveClip writes through the clip
 * service, loadClipState asks the API asynchronously, and ClipEvent messages arrive over an
 * EventBus. The lookup and the events both end in setFavorite on the view. Bus registration
 * follows the attached lifecycle, so events are handled only between ON_CREATE and ON_DESTROY.
 */
package press.laurier.app.article.presenter

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import press.laurier.app.clip.model.ClipEvent
import press.laurier.app.clip.model.ClipInformationBase
import app.api.ApiService
import app.article.contract.ArticleObserver
import app.article.contract.ArticleView
import app.clip.service.ClipService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Presenter for the article screen; keeps the clip state of the shown article in sync.
 */
class ArticleActivityPresenter(
        private val mArticleView: ArticleView,
        private val mClipService: ClipService,
        private val mApiManager: ApiService,
        private val mEventBus: EventBus) : ArticleObserver {

    /**
     * A null newscode does nothing. Otherwise clipped chooses between adding and removing the clip
     * for that user and content type.
     */
    override fun saveClip(userId: String, contentType: String, newscode: String?, clipped: Boolean) {
        newscode?.run {
            when (clipped) {
                true -> mClipService.addClip(userId, contentType, this)
                false -> mClipService.deleteClip(userId, contentType, this)
            }
        }
    }

    override fun loadClipState(userId: String, contentType: String, newscode: String?, forceClipped: Boolean) {
        newscode?.run {
            // The callback runs later. An unsuccessful response or an empty body leaves the view
            // unchanged.
            mApiManager.clipInfo(userId, contentType, newscode).enqueue(object : Callback<ClipInformationBase> {
                override fun onResponse(call: Call<ClipInformationBase>, response: Response<ClipInformationBase>) {
                    response.run {
                        if (isSuccessful) {
                            body()?.apply {
                                // Starts from the server's answer, for example false when the user
                                // has no clip information for this article.
                                var isFavorite = hasUserClipInformation()
                                // With forceClipped, the clip is saved and the article is marked as favorite
                                // whatever the server reported.
                                if (forceClipped) {
                                    mArticleView.changeClip(true, userId)
                                    isFavorite = true
                                }
                                mArticleView.setFavorite(isFavorite)
                            }
                        }
                    }
                }

                // A network failure is only logged, and the view keeps its current favorite state.
                override fun onFailure(call: Call<ClipInformationBase>, t: Throwable) {
                    Timber.e(t)
                }
            })
        }
    }

    /**
     * Delivered on the main thread, so the view is updated directly. Events for other articles
     * fail the newscode comparison, where two nulls count as equal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClipEvent(event: ClipEvent) {
        if (TextUtils.equals(event.newscode, mArticleView.getArticleId())) {
            mArticleView.setFavorite(event.isClipped)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun setup() {
        mEventBus.register(this)
    }

    /**
     * Unregistering here stops the bus from holding this presenter, and through it the view, after
     * the owner is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun tearDown() {
        mEventBus.unregister(this)
    }
}
