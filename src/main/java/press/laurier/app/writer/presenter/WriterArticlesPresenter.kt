/*
 * Lists one writer's articles page by page and marks which of them the user has clipped.
 * loadFirstPage fetches page 1 for a writer key and stores that key, after which loadPage fetches
 * further pages for it. Each loaded page is shown, and its newscodes are also sent to
 * getClippedArticles so the view can mark clipped ones. Saving or unsaving an article goes to
 * ClipService under the "news" type, and every Rx subscription is handed to rxLifecycleBinder.
 */
package press.laurier.app.writer.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.clip.service.ClipService
import app.prefs.AppPreferences
import app.writer.view.WriterArticleListView
import app.writer.view.WriterTagView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import press.laurier.app.application.impl.RxLifecycleBinder
import press.laurier.app.list.model.ArticleListItem
import press.laurier.app.writer.model.Writer

abstract class WriterArticlesPresenter<C : Writer.WriterCode, K : Writer.WriterKey<C>>(

    private val view: WriterTagView,
    private val rxLifecycleBinder: RxLifecycleBinder,
    private val clip: ClipService,
    private val preference: AppPreferences
) : WriterArticleListView<C, K>, LifecycleObserver {

    private val userId by lazy {
        preference.ktsText
    }

    /**
     * Null until loadFirstPage runs. Until then, loadPage does nothing.
     */
    private var currentKey: K? = null

    override fun observeLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(rxLifecycleBinder)
        lifecycle.addObserver(this)
    }

    abstract fun getArticles(key: K, page: Int, offset: Int): Single<List<ArticleListItem>>

    abstract fun getClippedArticles(userId: String, newscodes: List<String>): Single<List<String>>

    /**
     * With no key yet the call is dropped silently, and the request is not kept for later.
     */
    override fun loadPage(page: Int, offset: Int) {
        currentKey?.let { key -> loadArticles(key, page, offset) }
    }

    private fun loadArticles(key: K, page: Int, offset: Int) {
        val disposable = getArticles(key, page, offset)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(view.applyLoadingState())
            .compose(view.applyResultHandling())
            .subscribeBy(
                ArticlesLoadErrorLogger::logError
            ) { showArticles(it, offset) }

        rxLifecycleBinder.addDisposable(disposable)
    }

    /**
     * Returns before any request when the page has no items. Otherwise every newscode on the page
     * is sent, and the result is passed whole to showClippedNewscodes.
     */
    private fun markClippedArticles(items: List<ArticleListItem>) {
        val newscodes = items.map {
            it.newscode
        }.toList().takeIf { it.isNotEmpty() } ?: return

        val disposable = getClippedArticles(userId, newscodes)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                ClippedArticlesErrorLogger::logError
            ) {
                view.showClippedNewscodes(it)
            }

        rxLifecycleBinder.addDisposable(disposable)
    }

    /**
     * The clipped lookup starts before the items are shown, but its answer arrives later on the
     * main thread. Offset 0, as used by loadFirstPage, replaces the list, while any other offset
     * is passed on to showArticlesAt.
     */
    private fun showArticles(items: List<ArticleListItem>, offset: Int) {
        markClippedArticles(items)

        if (offset == 0) {
            view.showArticles(items)
        } else {
            view.showArticlesAt(items, offset)
        }
    }

    override fun loadFirstPage(writerKey: K) {
        // The first page starts loading before currentKey is set. Later loadPage calls page
        // through this key.
        loadArticles(writerKey, 1, 0)

        currentKey = writerKey
    }

    /**
     * True adds and false deletes the clip for this newscode under the "news" type, and nothing
     * here waits on or checks the outcome.
     */
    override fun setArticleSaved(item: ArticleListItem, saved: Boolean) {
        if (saved) {
            clip.addClip(
                userId,
                "news",
                item.newscode
            )
        } else {
            clip.deleteClip(
                userId,
                "news",
                item.newscode
            )
        }
    }

    override fun showArticle(item: ArticleListItem) {
        view.openArticle(item.newscode)
    }

}
