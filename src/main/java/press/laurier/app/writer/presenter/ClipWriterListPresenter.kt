/*
 * Drives a paged list of clipped writers, with subclasses supplying the fetch through
 * getClipListItem and the clip-state write through setClipped. Each page is fetched on the io
 * scheduler and delivered on the main thread through the view's loading-state and result-handling
 * transformers. showItems then either replaces the list for page 1 or places a range for later
 * pages. Every subscription goes to rxLifecycleBinder, which observeLifecycle registers on the
 * host lifecycle alongside this presenter.
 */
package press.laurier.app.writer.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.prefs.AppPreferences
import app.writer.view.ClipWriterListView
import app.writer.view.WriterView
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import press.laurier.app.application.impl.RxLifecycleBinder
import press.laurier.app.writer.model.ClipWriterListItem
import press.laurier.app.writer.model.Writer

abstract class ClipWriterListPresenter<I : ClipWriterListItem<C, K, W>, C : Writer.WriterCode, K : Writer.WriterKey<C>, W : Writer<C, K>>(

    private val view: ClipWriterListView<I, C, K, W>,
    private val rxLifecycleBinder: RxLifecycleBinder,
    private val preference: AppPreferences
) : WriterView<C, K, W>, LifecycleObserver {

    /**
     * Read from preferences on first use, not at construction.
     */
    private val userId by lazy {
        preference.ktsText
    }

    private fun loadClips(page: Int, count: Int, refresh: Boolean) {
        val disposable = getClipListItem(userId, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(view.applyLoadingState())
            .compose(view.applyResultHandling())
            .subscribeBy(
                ClipLoadErrorLogger::logError
            ) {
                showItems(it, page, count, refresh)
            }

        rxLifecycleBinder.addDisposable(disposable)
    }

    private fun reloadClips(refresh: Boolean) {
        // Page 1 with 0 as the count, which showItems receives as its offset.
        loadClips(1, 0, refresh)
    }

    abstract fun getClipListItem(userId: String, page: Int): Single<List<I>>

    /**
     * An empty result ends quietly except on a refreshed first page, where the pickup view is
     * shown instead. For example, page 1 with refresh true and no items calls showPickup, while
     * page 3 with no items does nothing.
     */
    private fun showItems(items: List<I>, page: Int, offset: Int, refresh: Boolean) {
        if (items.isEmpty()) {
            if (page == 1 && refresh) {
                view.showPickup()
            }

            return
        }

        if (page == 1) {
            view.showClips(items)
        } else {
            view.showClipRange(items, page, offset)
        }
    }

    override fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(rxLifecycleBinder)
        lifecycle.addObserver(this)
    }

    override fun showWriter(writer: W) {
        view.openWriter(writer)
    }

    /**
     * showEmpty runs as soon as the load is started, and the items reach showItems later, on the
     * main thread.
     */
    override fun reload(refresh: Boolean) {
        view.onResetErrorState()
        reloadClips(refresh)
        view.showEmpty()
    }

    override fun loadPage(page: Int, offset: Int, refresh: Boolean) {
        loadClips(page, offset, refresh)
    }

    override fun loadFirstPage(refresh: Boolean) {
        reloadClips(refresh)
    }

    override fun showWriterState(writer: W, clipped: Boolean) {
        // There is no subscribeOn, so setClipped is subscribed on the calling thread. A failure is
        // only logged.
        val disposable = setClipped(userId, writer.key, clipped)
            .subscribeBy(
                ClipSaveErrorLogger::logError
            )

        rxLifecycleBinder.addDisposable(disposable)
    }

    abstract fun setClipped(userId: String, writerKey: K, clipped: Boolean): Completable

}
