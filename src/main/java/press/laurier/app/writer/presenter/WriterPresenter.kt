/*
 * Loads a writer together with whether the current user follows it, then shows it on the view.
 * Subclasses supply the title, the fetch, the follow lookup and the follow update. Both lookups
 * are zipped, and their subscription is added to rxLifecycleBinder. Once the zip succeeds,
 * bindWriter stores the writer in the shared field. setFollowed and getCurrentWriter read that
 * field, so following has no effect until a load has succeeded.
 */
package press.laurier.app.writer.presenter

import android.app.Activity
import androidx.lifecycle.LifecycleObserver
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import press.laurier.app.application.impl.RxLifecycleBinder
import press.laurier.app.writer.model.Writer
import app.analytics.AnalyticsTracker
import app.prefs.AppPreferences
import app.writer.view.WriterFollowPresenter
import app.writer.view.WriterLifecycleView
import timber.log.Timber

abstract class WriterPresenter<C : Writer.WriterCode, K : Writer.WriterKey<C>, W : Writer<C, K>>(
    private val view: WriterLifecycleView<C, K, W>,
    private val rxLifecycleBinder: RxLifecycleBinder,
    private val preference: AppPreferences,
    private val analytics: AnalyticsTracker
) : WriterFollowPresenter<C, K>, LifecycleObserver {

    abstract fun getWriterTitle(w: W): String

    abstract fun fetchWriter(key: K): Single<W>

    abstract fun isClipped(userId: String, key: K): Single<Boolean>

    abstract fun setClipped(userId: String, key: K, isActive: Boolean): Completable

    /**
     * Read from preferences once, on first use, and reused by both the load and the follow update.
     */
    private val userId by lazy { preference.ktsText }

    private var writer: W? = null

    fun getCurrentWriter(): W? {
        return this.writer
    }

    private fun bindWriter(activity: Activity, w: W, isFollowing: Boolean) {
        // Stored before the view is updated, so a follow toggle made after the writer appears
        // finds the key.
        this.writer = w
        analytics.trackScreen(getWriterTitle(w), activity)
        view.showWriter(w)
        view.setFollowClip(isFollowing)
    }

    override fun setFollowed(isActive: Boolean) {
        // If no writer has loaded yet, let is skipped and no request is sent. Errors are only
        // logged, so the view's follow state is not reverted.
        writer?.key?.let { key ->
            setClipped(userId, key, isActive)
                .subscribeBy(onError = { Timber.e(it) })
                .also { rxLifecycleBinder.addDisposable(it) }
        }
    }

    override fun loadWriter(activity: Activity, key: K) {
        // zip emits only after both Singles succeed. If either fails, the pair goes to the error
        // path and bindWriter never runs.
        Singles.zip(
            fetchWriter(key),
            isClipped(userId, key)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(view.bindLoading())
            .compose(view.bindError())
            .subscribeBy(
                onSuccess = {
                    val (w, isFollowing) = it
                    bindWriter(activity, w, isFollowing)
                },
                onError = { Timber.e(it) }
            )
            .also { rxLifecycleBinder.addDisposable(it) }
    }
}
