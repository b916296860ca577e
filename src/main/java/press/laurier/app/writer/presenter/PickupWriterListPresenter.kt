/*
 * Decides whether a writer list shows the user's timeline or a pickup list, with subclasses
 * supplying the timeline, pickup, clipped-writer and clip-write sources. The first page fetches
 * the timeline first: any items close the pickup, while an empty timeline falls through to loading
 * pickups. Shown pickups then trigger a lookup of which of their writer codes are clipped. Reads
 * run on the io scheduler and report on the main thread, each disposable goes to
 * rxLifecycleBinder, and failures are only logged.
 */
package press.laurier.app.writer.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.prefs.AppPreferences
import app.writer.view.PickupWriterListView
import app.writer.view.WriterNewsView
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import press.laurier.app.application.impl.RxLifecycleBinder
import press.laurier.app.list.model.News
import press.laurier.app.writer.model.PickupWriterListItem
import press.laurier.app.writer.model.Writer
import press.laurier.app.writer.model.WriterTimelineListItem

abstract class PickupWriterListPresenter<PI : PickupWriterListItem<C, K, W>, TI : WriterTimelineListItem<C, K, W>, C : Writer.WriterCode, K : Writer.WriterKey<C>, W : Writer<C, K>>(
    preference: AppPreferences,
    private val view: PickupWriterListView<PI, C, K, W>,
    private val rxLifecycleBinder: RxLifecycleBinder
) :
    WriterNewsView<C, K, W>, LifecycleObserver {

    /**
     * Read once at construction, so a later change in preferences is not seen by this presenter.
     */
    private val userId = preference.ktsText

    override fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(rxLifecycleBinder)
        lifecycle.addObserver(this)
    }

    abstract fun getTimelineList(userId: String, page: Int): Single<List<TI>>

    /**
     * Only an empty timeline leads to pickups: one or more timeline items close the pickup and no
     * pickup request is made.
     */
    private fun renderTimeline(items: List<TI>, page: Int, offset: Int) {
        if (!items.isEmpty()) {
            view.closePickup()
            return
        }

        loadPickupList(page, offset)
    }

    private fun loadPickupList(page: Int, offset: Int) {
        val disposable = getPickupList(page, offset)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(view.applyLoadingState())
            .compose(view.applyResultHandling())
            .subscribeBy(
                PickupLoadErrorLogger::logError
            ) { items -> showPickupItems(items, page, offset) }

        rxLifecycleBinder.addDisposable(disposable)
    }

    /**
     * Pages after the first skip the timeline check and load pickups directly, while page 1 goes
     * through the page-1 timeline fetch first.
     */
    private fun loadPage(page: Int, offset: Int) {
        if (page > 1) {
            loadPickupList(page, offset)
            return
        }

        val disposable = getTimelineList(userId, 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(view.applyLoadingState())
            .compose(view.applyResultHandling())
            .subscribeBy(
                TimelineErrorLogger::logError
            ) { items -> renderTimeline(items, page, offset) }

        rxLifecycleBinder.addDisposable(disposable)
    }

    abstract fun getPickupList(page: Int, offset: Int): Single<List<PI>>

    /**
     * Asks only about the writers just shown, so three pickups yield three codes. The returned
     * list goes to showCodes unchanged.
     */
    private fun loadClippedWriters(items: List<PI>) {
        val writerCodes = items
            .map { it.writer.code }

        if (writerCodes.isEmpty()) {
            return
        }

        val disposable = getClippedWriterList(userId, writerCodes)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                WriterCodesErrorLogger::logError
            ) {
                view.showCodes(it)
            }

        rxLifecycleBinder.addDisposable(disposable)
    }

    /**
     * An empty pickup page changes nothing and skips the clipped-writer lookup.
     */
    private fun showPickupItems(items: List<PI>, page: Int, offset: Int) {
        if (items.isEmpty()) {
            return
        }

        if (page == 1) {
            view.showPickups(items)
        } else {
            view.showPickupRange(items, page, offset)
        }

        loadClippedWriters(items)
    }

    abstract fun getClippedWriterList(userId: String, writerCodes: List<C>): Single<List<C>>

    override fun showWriter(writer: W) {
        view.openWriter(writer)
    }

    override fun reload() {
        view.onResetErrorState()
        loadFirstPage()
        view.showEmpty()
    }

    override fun loadFirstPage() {
        loadPage(1, 0)
    }

    /**
     * A news item with a null newscode returns before openArticle, so nothing opens.
     */
    override fun showNews(news: News) {
        view.openArticle(
            news.newscode ?: return
        )
    }

    /**
     * Runs the write on the io scheduler with no observeOn, so success updates nothing here and a
     * failure is only logged.
     */
    override fun setFollowState(writerKey: K, clipped: Boolean) {
        val disposable = setClipped(userId, writerKey, clipped)
            .subscribeOn(Schedulers.io())
            .subscribeBy(PickupSaveErrorLogger::logError)

        rxLifecycleBinder.addDisposable(disposable)
    }

    abstract fun setClipped(userId: String, writerKey: K, clipped: Boolean): Completable

}
