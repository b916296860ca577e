package app.article.view

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Analytics
import app.ads.ArticleAdHelper
import app.ads.DfpBannerLoader
import app.analytics.AnalyticsTracker
import app.core.data.network.api.ApiClient
import app.api.ConnectivityChecker
import app.article.base.PageView
import app.article.contract.ArticleDetailView
import app.article.contract.ArticleLinkView
import app.deeplink.UriParser
import app.member.login.SessionStore
import app.prefs.AppPreferences
import app.share.CustomTabLauncher
import app.share.SnsShareHelper
import dagger.android.support.AndroidSupportInjection
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.synthetic.main.fragment_article.*
import press.laurier.app.R
import press.laurier.app.ad.model.AdPosition
import press.laurier.app.application.callback.ResultCallback
import press.laurier.app.application.callback.SelectionListener
import press.laurier.app.application.impl.RxLifecycleBinder
import press.laurier.app.application.login.BaseFragment
import press.laurier.app.application.ui.visible
import press.laurier.app.article.activity.ArticleActivity
import press.laurier.app.article.adapter.PickupListItemAdapter
import press.laurier.app.article.adapter.RelatedLinkListItemAdapter
import press.laurier.app.article.model.Article
import press.laurier.app.article.model.ArticlePickupLink
import press.laurier.app.article.model.ArticleRelatedLink
import press.laurier.app.article.presenter.ArticlePresenter
import press.laurier.app.member.fragment.LoginDialogFragment
import press.laurier.app.member.model.User
import press.laurier.app.tag.activity.TagArticleListActivity

class ArticleFragment : BaseFragment(), ArticleDetailView, SelectionListener<ArticleRelatedLink>, ResultCallback<ArticlePickupLink>, LoginDialogFragment.LoginDialogListener, DfpBannerLoader.BannerAdListener {

    /**
     * Assigned in onCreateOptionsMenu, so it stays null until the menu exists and enableShare does
     * nothing before then.
     */
    private var shareMenuItem: MenuItem? = null
    /**
     * Set by showArticle. Most handlers below return or do nothing while it is null.
     */
    private var article: Article? = null
    /**
     * Captured in onPageFinished. showWriterFollowed dereferences it with !!, so that call
     * requires the page to have finished loading first.
     */
    private var webView: WebView? = null
    /**
     * Read lazily from the arguments written by newInstance. requireNotNull throws
     * IllegalArgumentException if the argument is absent.
     */
    private val newsCode: String by lazy {
        requireNotNull(arguments?.getString(KEY_NEWSCODE))
    }
    /**
     * Both adapters use the application context and report taps back to this fragment, through
     * onSelect and deliver respectively.
     */
    private val relatedAdapter by lazy {
        RelatedLinkListItemAdapter(requireContext().applicationContext, this@ArticleFragment)
    }
    private val pickupAdapter by lazy {
        PickupListItemAdapter(requireContext().applicationContext, this@ArticleFragment)
    }

    /**
     * The subject replays its latest value to each new subscriber. With LATEST backpressure, a
     * slow Flowable subscriber sees only the newest pending value.
     */
    private val articleReadySubject = BehaviorSubject.createDefault(false)
    private val articleReadyFlow = articleReadySubject.toFlowable(BackpressureStrategy.LATEST)

    private val adReadySubject = BehaviorSubject.createDefault(false)
    private val adReadyFlow = adReadySubject.toFlowable(BackpressureStrategy.LATEST)

    private val pickupReadySubject = BehaviorSubject.createDefault(false)
    private val pickupReadyFlow = pickupReadySubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Assigned in onViewCreated. Any presenter call made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var articlePresenter: ArticleLinkView
    private val apiClient by lazy {
        ApiClient.getInstance()
    }

    private val adManager by lazy {
        DfpBannerLoader.getInstance()
    }

    private val articleAnalytics by lazy {
        AnalyticsTracker.getInstance(activity)
    }

    private val preferenceManager by lazy {
        AppPreferences.getInstance(activity)
    }

    private val shareHelper by lazy {
        SnsShareHelper.getInstance()
    }

    private val urlRouter by lazy { CustomTabLauncher.create() }

    private val listAdManager by lazy { ArticleAdHelper.getInstance() }

    private val linkParser by lazy { UriParser.getInstance() }

    private val networkManager by lazy { ConnectivityChecker.getInstance() }

    /**
     * Observes the view lifecycle, added in onViewCreated, and is handed to the presenter.
     */
    private val binder by lazy { RxLifecycleBinder() }

    @SuppressLint("SetJavaScriptEnabled")
    override fun showArticle(article: Article) {
        // Returns without storing the article when the fragment has no activity.
        val context = activity ?: return
        this.article = article

        val webViewClient = createWebViewClient()
        val prefer = preferenceManager.getNvhInt()
        // For a membership-limited article, a login is requested whenever the stored int is zero or
        // negative.
        if (article.isMembershipLimited && prefer <= 0) {
            articlePresenter.requestLogin()
        }
        article_view.apply {
            setWebViewClient(webViewClient)
            settings.javaScriptEnabled = true
            requestFocus(View.FOCUS_UP)
            // Relative references in the HTML resolve against this fixed base URL. The history URL
            // is null.
            loadDataWithBaseURL("https://news.example/", article.html, "text/html", "utf8", null)
        }
        // Without a related link list, neither the adapter nor the presenter is told about related
        // links.
        article.relatedLinkList?.let {
            relatedAdapter.setLinks(it)
            val adKey = preferenceManager.getMxLong()
            val adConfig = AdPosition.getPositionByCategory("related")
            articlePresenter.showRelatedLinks(it, adConfig, listAdManager, adKey)
            // The launch icon is only shown for external contents; it is never hidden again here.
            if (article.isExternalcontents) {
                related_link_launch_icon.visibility = View.VISIBLE
            }
        }
        // For an empty article the WebView has already been loaded, but the article-view analytics
        // event is skipped.
        if (article.isEmpty) {
            return
        }
        Analytics.trackArticleView(article, context)
    }

    override fun showProgress() {
        // Starting the banner load with this fragment as listener means onAdLoaded or
        // onAdFailedToLoad later updates adReadySubject.
        adManager.loadBannerWithoutParams(ad, this@ArticleFragment)
        (activity as? PageView)?.showProgress()
    }

    override fun hideProgress() {
        // The ad container is hidden whenever progress ends, until setAdVisible(true) shows it
        // again.
        setAdVisible(false)
        (activity as? PageView)?.hideProgress()
    }

    override fun openUrl(url: String) {
        val uri = Uri.parse(url)
        urlRouter.openCustomTab(activity, uri)
    }

    override fun showPickupLinks(itemList: List<ArticlePickupLink>) {
        // Publishes true only for a non-empty list. For example, an empty list emits false and
        // still clears the adapter.
        pickupReadySubject.onNext(itemList.isNotEmpty())
        pickupAdapter.setItems(itemList)
    }

    /**
     * The section appears only when the loaded article has a non-null, non-empty related list;
     * otherwise visibility is left unchanged.
     */
    override fun showRelatedLinkSection() {
        val article = this.article ?: return
        article.relatedLinkList?.let {
            if (it.isNotEmpty()) article_related_link_layout.visibility = View.VISIBLE
        }
    }

    override fun openArticle(newscode: String) {
        val intent = ArticleActivity.buildIntent(requireContext(), newscode)
        startActivity(intent)
    }

    override fun enableShare() {
        shareMenuItem?.isEnabled = true
    }

    override fun isPickupReady(): Flowable<Boolean> {
        return pickupReadyFlow
    }

    override fun insertNativeAd(position: Int) {
        val article = article ?: return
        // The native ad request uses the article's package category and its NG keyword flag.
        relatedAdapter.loadNativeAd(article.packageCategory, position, article.isNgKeyword)
    }

    override fun setPickupVisible(isVisible: Boolean) {
        article_pickup_link_layout.visible(isVisible)
    }

    override fun isAdReady(): Flowable<Boolean> {
        return adReadyFlow
    }

    override fun setAdVisible(isVisible: Boolean) {
        ad.visible(isVisible)
    }

    override fun showWriterFollowed(followed: Boolean) {
        // Only a true value calls initFollowed() in the page. False leaves the page's state
        // untouched.
        if (followed) {
            webView!!.evaluateJavascript("initFollowed();") { }
        }
    }

    override fun onLoadError() {
        // The article view is hidden before the base class handles the error.
        article_view.visibility = View.GONE
        super.onLoadError()
    }

    override fun onNoNetworkError() {
        article_view.visibility = View.GONE
        super.onNoNetworkError()
    }

    /**
     * Nothing is changed on screen when there is no data.
     */
    override fun onNoData() {
    }

    override fun isArticleReady(): Flowable<Boolean> {
        return articleReadyFlow
    }

    override fun showCopyright() {
        article?.copyright?.let {
            article_copyright.text = it
            article_copyright.visibility = View.VISIBLE
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before the base class's onAttach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binder is registered before the presenter is built and loading starts. The lists are
        // wired after loadArticle is called, and a new presenter is created each time the view is
        // created.
        viewLifecycleOwner.lifecycle.addObserver(binder)
        articlePresenter = ArticlePresenter(this, apiClient,
            networkManager, binder, preferenceManager)
        articlePresenter.loadArticle(newsCode)
        setupRelatedLinks()
        setupPickupLinks()
    }

    override fun onStart() {
        super.onStart()
        // Refreshes the related list when returning to a started state, but only if the article
        // has a related link list.
        article?.relatedLinkList?.let {
            relatedAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_article, container, false)
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true)
        return root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.article, menu)
        super.onCreateOptionsMenu(menu, inflater)
        shareMenuItem = menu.findItem(R.id.action_share)
        // Share stays disabled until the article has loaded; enableShare enables it.
        shareMenuItem?.isEnabled = article != null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.action_share -> {
            article?.let {
                articleAnalytics.trackArticleShare()
                // Shares the title and URL joined by a space. The item is consumed even when no
                // article is loaded.
                shareHelper.shareText(activity, it.shareTitle + " " + it.shareUrl)
            }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun trackScreen() {
        // The screen is tracked only once an article with a screen name is present.
        article?.screenName?.let { articleAnalytics.trackScreen(it, activity) }
    }

    private fun createWebViewClient(): WebViewClient {
        // Both shouldOverrideUrlLoading overloads, the WebResourceRequest one for API 21+ and the
        // String one, funnel into handleUrl. They return true, so the WebView itself never
        // navigates.
        return object : WebViewClient() {

            @TargetApi(21)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val uri = request.url
                return handleUrl(uri)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                return handleUrl(uri)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                webView = view
                // Marks the article as ready, then asks for the follow state of the editor,
                // falling back to media when there is no editor.
                articleReadySubject.onNext(true)
                article?.let {
                    (it.editor ?: it.media)?.let {
                        articlePresenter.loadFollowState(it.code.value)
                    }
                }
            }

            // Every link is handled in the app; the WebView never loads it itself
            private fun handleUrl(uri: Uri): Boolean {
                // Checks run in a fixed order: share ID, tag ID, analytics event, image loader, JS
                // notify query, then the custom-tab fallback. A share ID is honoured only when the
                // article has both a share title and a share URL; otherwise the URI falls through
                // to the later checks.
                val shareId = linkParser.parseShareId(uri)
                article?.let {
                    if (!TextUtils.isEmpty(shareId) && !TextUtils.isEmpty(it.shareTitle) && !TextUtils.isEmpty(it.shareUrl)) {
                        shareHelper.share(activity, shareId, it.shareTitle, it.shareUrl)
                        articleAnalytics.trackArticleInside(shareId)
                        return true
                    }
                }

                // A non-empty tag ID opens the tag article list for that tag.
                val tagId = linkParser.parseTagId(uri)
                if (!TextUtils.isEmpty(tagId)) {
                    val intent = TagArticleListActivity.createIntent(activity, tagId)
                    startActivity(intent)
                    return true
                }

                // The Firebase event is optional and is parsed only after a plain analytics event
                // was found.
                val analyticsEvent = linkParser.parseAnalyticsEvent(uri)
                if (analyticsEvent != null) {
                    articleAnalytics.sendEvent(analyticsEvent)
                    linkParser.parseFirebaseAnalyticsEvent(uri)?.also {
                        articleAnalytics.sendFirebaseEvent(it)
                    }
                    return true
                }

                // Image-loader URIs are consumed without any action.
                if (linkParser.isImageLoader(uri)) {
                    return true
                }

                val action =  linkParser.getJsNotifyQuery(uri)
                if (action != null) {
                    val writer = article?.let { it.editor ?: it.media }
                    writer?.let {
                        // Any action other than exactly "on" goes to unfollowWriter. If neither editor
                        // nor media is set, the URI is still consumed.
                        if (action == "on") {
                            articlePresenter.followWriter(it.code.value)
                        } else {
                            articlePresenter.unfollowWriter(it.code.value)
                        }
                    }
                    return true
                }

                // Any URI none of the parsers recognised is opened in a custom tab.
                urlRouter.openCustomTab(activity, uri)
                return true
            }
        }
    }

    private fun setupPickupLinks() {
        // A new LinearLayoutManager is vertical, so the divider is horizontal between rows. Nested
        // scrolling is switched off for the list.
        val layoutManager = LinearLayoutManager(activity)
        article_pickup_link_list.apply {
            setLayoutManager(layoutManager)
            addItemDecoration(DividerItemDecoration(requireActivity(), layoutManager.orientation))
            adapter = pickupAdapter
            isNestedScrollingEnabled = false
        }
    }

    private fun setupRelatedLinks() {
        val layoutManager = LinearLayoutManager(activity)
        article_related_link_list.apply {
            setLayoutManager(layoutManager)
            addItemDecoration(DividerItemDecoration(requireActivity(), layoutManager.orientation))
            adapter = relatedAdapter
            isNestedScrollingEnabled = false
        }
    }

    override fun onLoginCancelled() {
        // Cancelling or dismissing the login dialog closes the host activity. Only a successful
        // login keeps it open.
        articleAnalytics.trackLoginTap("cancel")
        requireActivity().finish()
    }

    override fun onLoginDismissed() {
        Toast.makeText(requireActivity().applicationContext, R.string.login_failed,
                Toast.LENGTH_LONG).show()
        requireActivity().finish()
    }

    override fun onLoginSucceeded(user: User, snsLoginType: String) {
        // Stores the user and the SNS login type and shows a toast. Nothing here reloads the
        // article.
        SessionStore.create(activity).saveUser(user)
        preferenceManager.setAumText(snsLoginType)
        Toast.makeText(requireActivity().applicationContext, R.string.login_success,
                Toast.LENGTH_LONG).show()
    }

    override fun showLoginDialog() {
        LoginDialogFragment.newInstance().show(childFragmentManager, "LoginDialogFragment")
    }

    override fun deliver(item: ArticlePickupLink) {
        // The item's position in the pickup adapter is logged together with the news code before
        // the presenter opens the link.
        val index = pickupAdapter.indexOf(item)
        articleAnalytics.trackPickupArticleByTitle(newsCode, index)
        articlePresenter.openPickupLink(item)
    }

    override fun onSelect(item: ArticleRelatedLink) {
        // Same pattern as deliver, using the related adapter's position.
        val index = relatedAdapter.indexOfLink(item)
        articleAnalytics.trackRelatedArticleByTitle(newsCode, index)
        articlePresenter.openRelatedLink(item)
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        // A failed load publishes false, so subscribers to isAdReady see the ad as not ready.
        adReadySubject.onNext(false)
    }

    override fun onAdLoaded(view: View) {
        adReadySubject.onNext(true)
    }

    companion object {

        private const val KEY_NEWSCODE = "newscode"

        /**
         * The only place in this file that writes the news code argument read by newsCode.
         */
        fun newInstance(newscode: String): ArticleFragment {
            val fragment = ArticleFragment()
            val args = Bundle()
            args.putString(KEY_NEWSCODE, newscode)
            fragment.arguments = args
            return fragment
        }
    }

}
