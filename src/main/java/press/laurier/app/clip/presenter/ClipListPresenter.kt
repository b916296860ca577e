/*
 * Drives the clipped news article list. refresh() loads page 1 and shows it or an empty state,
 * while loadRange() appends later pages. Each load runs on the IO scheduler, delivers on the main
 * thread and passes through the view's loading-state transformer. Its disposable goes to the
 * lifecycle binder, which bindLifecycle() registers on the lifecycle together with this presenter.
 * Clip toggles call the clip service under the "news" category.
 */
package press.laurier.app.clip.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.clip.contract.ClipArticlePresenter
import app.clip.contract.ClipArticleView
import app.clip.service.ClipService
import app.api.ApiService
import app.prefs.AppPreferences
import press.laurier.app.application.impl.RxLifecycleBinder
import press.laurier.app.clip.model.ClipArticleListItem
import timber.log.Timber

class ClipListPresenter(
    private val view: ClipArticleView,
    private val rxLifecycleBinder: RxLifecycleBinder,
    private val apiManager: ApiService,
    private val clipManager: ClipService,
    private val preferenceManager: AppPreferences
) : ClipArticlePresenter, LifecycleObserver {
    /**
     * Read once at construction, so requests keep using this value even if the stored one changes
     * later.
     */
    private val userId = preferenceManager.ktsText

    /**
     * Only this first-page load also applies the view's result handling; paged loads skip it.
     */
    private fun loadClipList() {
        apiManager.getClipArticleList(userId, "news", 1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(view.applyLoadingState())
            .compose(view.applyResultHandling())
            .subscribeBy(
                {
                    Timber.e(it)
                },
                ::showClips
            )
            .let(rxLifecycleBinder::addDisposable)
    }

    /**
     * Errors here are only logged, since no result handling transformer is applied for later
     * pages.
     */
    private fun loadClipPage(page: Int, itemsPerPage: Int) {
        apiManager.getClipArticleList(userId, "news", page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(view.applyLoadingState())
            .subscribeBy(
                {
                    Timber.e(it)
                },
                {
                    appendClips(it, page, itemsPerPage)
                }
            )
            .let(rxLifecycleBinder::addDisposable)
    }

    private fun showClips(items: List<ClipArticleListItem>) {
        if (items.isEmpty()) {
            view.showEmpty()
        } else {
            view.showClipArticles(items)
        }
    }

    /**
     * An empty later page is ignored instead of showing the empty state, so items already listed
     * stay on screen.
     */
    private fun appendClips(items: List<ClipArticleListItem>, page: Int, itemsPerPage: Int) {
        if (items.isNotEmpty()) {
            view.showClipArticlesPage(items, page, itemsPerPage)
        }
    }

    override fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(rxLifecycleBinder)
        lifecycle.addObserver(this)
    }

    // The first page is loaded by refresh(); only later pages are fetched here.
    override fun loadRange(page: Int, itemsPerPage: Int) {
        // For example, loadRange(1, 20) does nothing, while loadRange(3, 20) fetches page 3 and
        // hands 3 and 20 to the view with the items.
        if (page > 1) {
            loadClipPage(page, itemsPerPage)
        }
    }

    override fun refresh() {
        loadClipList()
    }

    override fun openClipArticle(item: ClipArticleListItem) {
        // Login is requested only when the article is membership limited and the user is not a
        // member; every other case opens the article by its newscode.
        if (item.isMembershipLimited && !preferenceManager.isMember) {
            view.showLoginDialog()
        } else {
            view.openArticle(item.newscode)
        }
    }

    /**
     * Calls the service without touching the view; the shown clip state changes only through
     * setArticleStatus.
     */
    override fun setClipStatus(newscode: String, clipped: Boolean) {
        if (clipped) {
            clipManager.addClip(userId, "news", newscode)
        } else {
            clipManager.deleteClip(userId, "news", newscode)
        }
    }

    override fun setArticleStatus(newscode: String, clipped: Boolean) {
        view.updateClipStatus(newscode, clipped)
    }
}
