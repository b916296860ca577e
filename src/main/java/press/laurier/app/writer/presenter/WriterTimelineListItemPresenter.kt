/*
 * Loads the user's timeline page by page and hands each result to the list view. The first page
 * replaces the items, and later pages are inserted at the given list position. Each request goes
 * through the view's loading and result transformers, and its subscription is added to
 * rxLifecycleBinder. Tapped items open their article or, in one case, a login dialog.
 */
package press.laurier.app.writer.presenter

import androidx.lifecycle.LifecycleObserver
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import press.laurier.app.application.impl.RxLifecycleBinder
import press.laurier.app.writer.model.Writer
import press.laurier.app.writer.model.WriterTimelineListItem
import app.api.NetworkChecker
import app.prefs.AppPreferences
import app.writer.view.WriterTimelineListView
import app.writer.view.WriterTimelineView
import timber.log.Timber

abstract class WriterTimelineListItemPresenter<I : WriterTimelineListItem<C, K, W>, C : Writer.WriterCode, K : Writer.WriterKey<C>, W : Writer<C, K>>(
    private val view: WriterTimelineListView<I, C, K, W>,
    private val networkManager: NetworkChecker,
    private val rxLifecycleBinder: RxLifecycleBinder,
    private val preference: AppPreferences
) : WriterTimelineView<I, C, K, W>, LifecycleObserver {

    abstract fun fetchTimelineList(userId: String, pageNumber: Int): Single<List<I>>

    /**
     * Resolved from preferences on first use and reused for every page request.
     */
    private val userId by lazy { preference.ktsText }

    private fun loadTimeline(pageNumber: Int, listPosition: Int, isRefreshing: Boolean) {
        fetchTimelineList(userId, pageNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(view.applyLoadingState())
            .compose(view.applyResultHandling())
            .subscribeBy(
                onSuccess = {
                    // An empty result only matters for a refreshed first page
                    if (it.isEmpty()) {
                        // For example, an empty page 1 from a refresh shows the pickup view. An
                        // empty page 1 without a refresh, or an empty page 3, leaves the list
                        // unchanged.
                        if (pageNumber == 1 && isRefreshing) {
                            view.showPickup()
                        }
                        return@subscribeBy
                    }

                    when {
                        // A page number of 0 or below matches neither branch, so nothing is shown.
                        pageNumber == 1 -> view.showItems(it)
                        pageNumber > 1 -> view.showItemRange(it, pageNumber, listPosition)
                    }
                },
                onError = { Timber.e(it) }
            )
            .also { rxLifecycleBinder.addDisposable(it) }
    }

    override fun loadFirstPage(isRefreshing: Boolean) {
        // Page 1 always starts at list position 0.
        loadTimeline(1, 0, isRefreshing)
    }

    override fun showWriter(writer: W) {
        view.openWriter(writer)
    }

    override fun reload(isRefreshing: Boolean) {
        view.onResetErrorState()
        loadFirstPage(isRefreshing)
        // This runs right after the request is started. Results are observed on the main thread
        // and arrive in a later step, so showItems follows showEmpty.
        view.showEmpty()
    }

    override fun loadPage(pageNumber: Int, listPosition: Int, isRefreshing: Boolean) {
        loadTimeline(pageNumber, listPosition, isRefreshing)
    }

    override fun showItemAt(item: I, itemPosition: Int) {
        // The login dialog appears only for a limited item at position 0 or below. For example, a
        // limited item at position 2 still opens its article.
        if (item.isMembershipLimited && 0 >= itemPosition)
            return view.showLoginDialog()

        return view.openArticle(item.newscode)
    }
}
