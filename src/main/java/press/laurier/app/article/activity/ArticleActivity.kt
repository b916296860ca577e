/*
 * Screen for a single article. It resolves the article id from an intent extra or the intent's
 * deep-link URI, hosts ArticleFragment for the content, and drives a clip toggle button. The
 * presenter loads the initial clip state, and changeClip reports the change to analytics,
 * broadcasts a ClipEvent and has the presenter save it. showProgress loads an overlay banner ad
 * and hideProgress hides it. Twitter login results that arrive in onActivityResult are forwarded
 * on the EventBus.
 */
package press.laurier.app.article.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.ads.DfpBannerLoader
import app.analytics.AnalyticsTracker
import app.article.contract.ArticleObserver
import app.article.contract.ArticleView
import app.article.view.ArticleFragment
import app.deeplink.UriParser
import app.prefs.AppPreferences
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import press.laurier.app.R
import press.laurier.app.application.ui.visible
import press.laurier.app.article.customview.CheckableFloatingActionButton
import press.laurier.app.clip.model.ClipEvent
import press.laurier.app.member.model.TwitterLoginEvent
import timber.log.Timber

class ArticleActivity : DaggerAppCompatActivity(), ArticleView {
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var analyticsManager: AnalyticsTracker
    @Inject
    lateinit var adManager: DfpBannerLoader
    @Inject
    lateinit var presenter: ArticleObserver
    @Inject
    lateinit var uriManager: UriParser
    @Inject
    lateinit var preferenceManager: AppPreferences

    /**
     * Resolved once, on first use. The explicit extra wins; otherwise the id is parsed from the
     * deep-link URI, and requireNotNull throws IllegalArgumentException if neither yields one. It
     * reads the injected uriManager, so it must not be used before injection.
     */
    private val newscodeLazy = lazy {
        requireNotNull(
            intent.getStringExtra(EXTRA_NEWSCODE)
                ?: uriManager.parseArticleId(intent.data)
        )
    }
    /**
     * Defaults to false, which also covers deep-link launches that carry no extra.
     */
    private val clippedLazy = lazy {
        intent.getBooleanExtra(EXTRA_IS_CLIPPED, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // DaggerAppCompatActivity injects the @Inject fields inside onCreate, so presenter and
        // preferenceManager are only usable after this call.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_article)

        // Passes the stored ktsText as the user id together with the intent's clipped flag;
        // setFavorite is the view method that sets the button's checked state.
        presenter.loadClipState(preferenceManager.ktsText, CATEGORY_ARTICLE, getArticleId(), isClipped)

        val fabArticle: CheckableFloatingActionButton = findViewById(R.id.article_clip)
        fabArticle.setOnClickListener {
            val fab: CheckableFloatingActionButton = findViewById(R.id.article_clip)
            onClipToggled(fab)
        }

        setupToolbar()

        // Only on a fresh start. After recreation the fragment manager restores the existing
        // ArticleFragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            showArticleFragment()
        }
    }

    private fun onClipToggled(button: CheckableFloatingActionButton) {
        // The button's current checked state becomes the new clip state, saved under the stored
        // ktsText.
        val clipped = button.isChecked
        changeClip(clipped, preferenceManager.ktsText)
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Returns early if no action bar was installed, which leaves the toolbar without up
        // navigation.
        val actionBar = supportActionBar ?: return
        actionBar.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    private fun showArticleFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.article_container, ArticleFragment.newInstance(getArticleId()))
        transaction.commit()
    }

    companion object {
        const val EXTRA_NEWSCODE = "EXTRA_NEWSCODE"
        const val EXTRA_IS_CLIPPED = "EXTRA_IS_CLIPPED"
        private const val CATEGORY_ARTICLE = "news"
        private const val SCREEN_NAME = "article-toolbar"

        /**
         * isClipped defaults to false, so callers that omit it, such as newIntent, open the
         * article as not clipped.
         */
        fun buildIntent(context: Context, newscode: String, isClipped: Boolean = false): Intent {
            return Intent(context, ArticleActivity::class.java).apply {
                putExtra(EXTRA_NEWSCODE, newscode)
                putExtra(EXTRA_IS_CLIPPED, isClipped)
            }
        }

        /**
         * JvmStatic lets Java callers call ArticleActivity.newIntent directly instead of going
         * through Companion.
         */
        @JvmStatic
        fun newIntent(context: Context, articleId: String) = 
            buildIntent(context, articleId)
    }

    override fun getArticleId(): String = newscodeLazy.value
    private val isClipped get() = clippedLazy.value

    override fun showProgress() {
        val adView: PublisherAdView = findViewById(R.id.ad_overlay)
        // The overlay becomes visible only once the ad has loaded and is hidden on failure, so a
        // failed load leaves no empty space.
        adManager.loadBannerWithoutParams(adView, object : DfpBannerLoader.BannerAdListener {
            override fun onAdLoaded(view: View) {
                Timber.d("Article overlay banner ad is loaded.")
                val view: PublisherAdView = findViewById(R.id.ad_overlay)
                view.visible(true)
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                Timber.w("failed to load article overlay banner: $errorCode")
                val view: PublisherAdView = findViewById(R.id.ad_overlay)
                view.visible(false)
            }
        })
    }

    override fun hideProgress() {
        val view: PublisherAdView = findViewById(R.id.ad_overlay)
        view.visible(false)
    }

    override fun setFavorite(favorite: Boolean) {
        val fabArticle: CheckableFloatingActionButton = findViewById(R.id.article_clip)
        fabArticle.isChecked = favorite
    }

    /**
     * Runs three steps in order: an analytics event under the toolbar screen name, a ClipEvent so
     * bus subscribers can update, then saving through the presenter.
     */
    override fun changeClip(clipped: Boolean, userId: String) {
        analyticsManager.trackClip(SCREEN_NAME, clipped)
        eventBus.post(ClipEvent(getArticleId(), clipped))
        presenter.saveClip(userId, CATEGORY_ARTICLE, getArticleId(), clipped)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A fresh TwitterAuthClient is created only to read its request code. A matching result is
        // posted as a TwitterLoginEvent for whichever subscriber completes the login; other codes
        // are ignored here.
        if (requestCode == TwitterAuthClient().requestCode) {
            eventBus.post(TwitterLoginEvent(requestCode, resultCode, data))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up button just finishes the activity, returning to whatever lies below
            // it in the back stack.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
