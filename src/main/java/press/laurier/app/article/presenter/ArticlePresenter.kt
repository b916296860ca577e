/*
 * Drives an article detail screen: loadArticle checks connectivity, fetches the article, and
 * combines readiness streams from the view so that pickup links and ads show only while the
 * article itself is ready. A successful fetch stores the article's clip category in articleType,
 * renders the article and then requests pickup links for its package category. The writer follow,
 * unfollow and follow-state calls need that stored category, so they do nothing until an article
 * with an editor or media has loaded. Every subscription is handed to mRxLifecycleBinder, and
 * results are observed on the Android main thread before they reach the view.
 */
package press.laurier.app.article.presenter

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import press.laurier.app.application.impl.RxLifecycleBinder
import press.laurier.app.article.model.Article
import press.laurier.app.article.model.ArticlePickupLink
import press.laurier.app.article.model.ArticleRelatedLink
import press.laurier.app.clip.model.ClipInformationBase
import press.laurier.app.clip.model.ClipResult
import app.ads.ArticleAdHelper
import app.article.contract.ArticleDetailView
import app.article.contract.ArticleLinkView
import app.api.ApiService
import app.api.NetworkChecker
import app.prefs.AppPreferences
import timber.log.Timber

class ArticlePresenter(
    private val mArticleView: ArticleDetailView,
    private val mApiManager: ApiService,
    private val mNetworkManager: NetworkChecker,
    private val mRxLifecycleBinder: RxLifecycleBinder,
    private val mPreferenceManager: AppPreferences
) : ArticleLinkView {
    // Clip category of the loaded article: "editor", "source" or none
    private var articleType: String? = null

    override fun loadArticle(newscode: String) {
        // Error state is reset before either branch, so both the offline path and a new request
        // start from a cleared view.
        mArticleView.onResetErrorState()
        if (!mNetworkManager.isConnected()) {
            mArticleView.hideLoading()
            mArticleView.onNoNetworkError()
        } else {
            // Success goes to onArticleRequestComplete and failure to onArticleRequestFailed, both
            // on the main thread.
            mApiManager.getArticle(newscode)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(::onArticleRequestComplete, ::onArticleRequestFailed)
                    .also {
                        // Each disposable is collected by mRxLifecycleBinder. Every call to
                        // loadArticle adds new subscriptions alongside any from earlier calls.
                        mRxLifecycleBinder.addDisposable(it)
                    }

            // Only true values pass the filter, so each time isArticleReady reports true the ready
            // state is shown.
            mArticleView.isArticleReady()
                    .filter { it }
                    .subscribe({
                        onArticleReady()
                    }, { throwable ->
                        Timber.e(throwable)
                    }).also {
                        mRxLifecycleBinder.addDisposable(it)
                    }

            // combineLatest emits only after both isArticleReady and isPickupReady have emitted once,
            // and again on every later change of either.
            Flowable.combineLatest(mArticleView.isArticleReady(), mArticleView.isPickupReady(), BiFunction { isArticleReady: Boolean, isPickupReady: Boolean -> isArticleReady && isPickupReady })
                    .subscribe({
                        // If the article is ready but pickup is not, this receives false and hides
                        // pickup. When pickup later turns true, the same stream emits true.
                        mArticleView.setPickupVisible(it)
                    }, { throwable ->
                        Timber.e(throwable)
                    }).also {
                        mRxLifecycleBinder.addDisposable(it)
                    }

            // Like the pickup stream, this emits nothing until both isAdReady and isArticleReady
            // have emitted.
            Flowable.combineLatest(mArticleView.isAdReady(), mArticleView.isArticleReady(), BiFunction { isAdReady: Boolean, isArticleReady: Boolean -> isAdReady && isArticleReady })
                    .subscribe({
                        // If the ad is ready but the article is not, the ad stays hidden until
                        // isArticleReady emits true.
                        mArticleView.setAdVisible(it)
                    }, { throwable ->
                        Timber.e(throwable)
                    }).also {
                        mRxLifecycleBinder.addDisposable(it)
                    }
        }

    }

    override fun unfollowWriter(writerCode: String) {
        // articleType is null before any article loads, and also when the article has neither
        // editor nor media. In both cases no request is made.
        articleType?.let {
            mApiManager.deleteClipSingle(mPreferenceManager.ktsText, it, writerCode)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ clip: ClipResult? -> }, { t: Throwable? -> Timber.e(t) }).also {
                        mRxLifecycleBinder.addDisposable(it)
                    }
        }
    }

    override fun openRelatedLink(item: ArticleRelatedLink) {
        // A URL that yields a news code opens in-app; any other URL goes to openUrl
        // unchanged.
        item.getNewsCodeFromUrl()?.let {
            mArticleView.openArticle(it)
        } ?: mArticleView.openUrl(item.getUrl())

    }

    override fun showRelatedLinks(relatedLinkList: List<ArticleRelatedLink>, positionList: IntArray, adManager: ArticleAdHelper, lastAdvertShownAt: Long) {
        // Native ads are inserted only when there are at least three related links and the last ad
        // is older than seven days. With two links, nothing is inserted whatever the timestamp.
        if (relatedLinkList.size >= 3 && adManager.isOlderThanSevenDays(lastAdvertShownAt)) {
            // One native ad is requested for each entry in positionList, in array order.
            positionList.forEach {
                mArticleView.insertNativeAd(it)
            }
        }
    }

    override fun openPickupLink(item: ArticlePickupLink) {
        // An empty news code leaves the tap with no effect.
        if (item.newscode.isNotEmpty())
            mArticleView.openArticle(item.newscode)
    }

    override fun followWriter(writerCode: String) {
        // Mirrors unfollowWriter but adds the clip through addClipSingle.
        articleType?.let {
            mApiManager.addClipSingle(mPreferenceManager.ktsText, it, writerCode)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ clip: ClipResult? -> }, { t: Throwable? -> Timber.e(t) }).also {
                        mRxLifecycleBinder.addDisposable(it)
                    }
        }
    }

    override fun loadFollowState(writerCode: String) {
        articleType?.let {
            mApiManager.clipInfoSingle(mPreferenceManager.ktsText, it, writerCode)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ clip: ClipInformationBase ->
                        mArticleView.showWriterFollowed(clip.hasUserClipInformation())
                    }, { t: Throwable? -> Timber.e(t) }).also {
                        mRxLifecycleBinder.addDisposable(it)
                    }
        }
    }

    override fun requestLogin() {
        mArticleView.showLoginDialog()
    }

    fun onArticleRequestComplete(article: Article) {
        // Editor takes precedence over media. A null result makes the writer follow methods above
        // skip their clip calls.
        articleType =  when {
            article.editor != null -> {
                "editor"
            }
            article.media != null -> {
                "source"
            }
            else -> {
                null
            }
        }

        when {
            // Ad articles hide the progress indicator, while all other articles show it.
            article.isAd -> {
                mArticleView.hideProgress()
            }
            else -> {
                mArticleView.showProgress()
            }
        }

        mArticleView.apply {
            showArticle(article)
            enableShare()
            trackScreen()
        }

        // Pickup links are requested only after an article loads, keyed by its packageCategory.
        mApiManager.getArticlePickupLinks(article.packageCategory)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(::onPickupRequestComplete, ::onPickupRequestFailed).also {
                    mRxLifecycleBinder.addDisposable(it)
                }
    }

    fun onArticleRequestFailed(reason: Throwable) {
        // The readiness subscriptions made in loadArticle stay active after a failure. Only
        // loading is hidden and the error shown.
        Timber.e(reason)
        mArticleView.apply {
            hideLoading()
            onLoadError()
        }
    }

    fun onArticleReady() {
        mArticleView.apply {
            hideLoading()
            showRelatedLinkSection()
            showCopyright()
        }
    }

    fun onPickupRequestComplete(pickup: List<ArticlePickupLink>) {
        mArticleView.showPickupLinks(pickup)
    }

    fun onPickupRequestFailed(reason: Throwable) {
        // A pickup failure is only logged, so showPickupLinks is never called for that article.
        Timber.e(reason)
    }
}
