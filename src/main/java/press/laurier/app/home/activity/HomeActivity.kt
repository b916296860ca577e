/*
 * Hosts the home screen: a bottom navigation bar whose selection swaps the fragment in
 * home_container between the clip list, the article list and settings. Taps go from the bar's
 * listener to HomePresenter, which calls back into this activity's show methods. selectTab takes
 * the same path, because setting the bar's selected item fires that listener. The launching intent
 * and any later new intent select the default tab and open a dynamic link. Push extras are
 * forwarded through the presenter, re-login requests arrive through EventBus while the activity is
 * started, and login dialog callbacks record analytics, save the user or show a toast.
 */
package press.laurier.app.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.twitter.sdk.android.core.identity.TwitterAuthClient

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.analytics.AnalyticsTracker
import app.deeplink.DynamicLinkOpener
import app.home.view.HomeController
import app.home.view.HomeView
import app.member.login.SessionStore
import app.prefs.AppPreferences
import app.push.PushNotificationHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import press.laurier.app.R
import press.laurier.app.clip.fragment.ClipListPagerFragment
import press.laurier.app.home.model.Tab
import press.laurier.app.home.presenter.HomePresenter
import press.laurier.app.list.fragment.ArticleListPagerFragment
import press.laurier.app.member.fragment.LoginDialogFragment
import press.laurier.app.member.model.ReLoginEvent
import press.laurier.app.member.model.TwitterLoginEvent
import press.laurier.app.member.model.User
import press.laurier.app.setting.fragment.SettingFragment

import timber.log.Timber

class HomeActivity: AppCompatActivity(), HomeController, LoginDialogFragment.LoginDialogListener {

    /**
     * Filled by AndroidInjection.inject in onCreate; it is read only inside the coroutine started
     * by checkIntent, which runs after injection.
     */
    @Inject lateinit var mDynamicLinkOpener: DynamicLinkOpener

    /**
     * Typed as the HomeView interface; assigned once in onCreate and never reassigned.
     */
    private lateinit var mHomePresenter: HomeView

    /**
     * Bound by ButterKnife.bind, so it is usable only after setContentView and bind have run in
     * onCreate.
     */
    @BindView(R.id.bottomBar) lateinit var mBottomBar: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-root instance that was only brought to the front closes itself.
        if (!isTaskRoot) {
            val intent = intent
            val isActivityFront: Boolean =
                    intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0
            if (isActivityFront) {
                Timber.d("This HomeActivity is not Root.\nAnd FLAG_ACTIVITY_BROUGHT_TO_FRONT is true.\nthis HomeActivity is finished.\n")
                // Calling finish() inside onCreate makes Android skip onStart and onResume and go
                // to onDestroy, so this instance never registers with EventBus. Its injection and
                // view binding never run.
                finish()
                return
            }
        }

        AndroidInjection.inject(this)
        // The theme is set before setContentView so the inflated layout picks it up.
        setTheme(R.style.AppTheme_NoActionBar)
        setContentView(R.layout.activity_home)
        ButterKnife.bind(this)

        val presenter = HomePresenter(this)
        // The presenter's ON_CREATE callback calls selectTab, which depends on the listener
        // installed by setUpBottomBar.
        lifecycle.addObserver(presenter)
        mHomePresenter = presenter

        setUpBottomBar()

        // A recreated activity (savedInstanceState set) has handled its launching intent already.
        val bundle = if (savedInstanceState == null) intent.extras else null
        bundle?.run {
            // Extras are forwarded only when they carry "article_code" or "pushtype". The presenter passes them
            // on to handlePush, which hands them to the push handler.
            if (containsKey("article_code") || containsKey("pushtype")) {
                mHomePresenter.onPush(this)
            }
        }

        // On a fresh start this selects HOME and opens any dynamic link in the launching intent;
        // intents that reach an existing instance come through onNewIntent instead.
        if (savedInstanceState == null) checkIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkIntent(intent)
    }

    private fun checkIntent(intent: Intent) {
        // getTab always returns HOME, so every intent resets the bar to the home tab. Through the
        // listener, that replaces the container with a new ArticleListPagerFragment.
        val tab = HomePresenter.getTab()
        selectTab(tab)

        // lifecycleScope cancels this coroutine when the activity is destroyed, so a pending open
        // does not outlive it.
        lifecycleScope.launch {
            mDynamicLinkOpener.open(intent)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so ReLoginEvents posted while the activity
        // is stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    fun onReLoginEvent(event: ReLoginEvent) {
        val snsType = event.snsType
        mHomePresenter.onReLogin(snsType)
    }

    private fun setUpBottomBar() {
        // Returning true keeps any tapped item selected, including IDs not listed
        // here.
        mBottomBar.setOnNavigationItemSelectedListener(BottomNavigationView.OnNavigationItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.bottombar_clip -> mHomePresenter.onClipSelected()
                R.id.bottombar_home -> mHomePresenter.onHomeSelected()
                R.id.bottombar_setting -> mHomePresenter.onSettingSelected()
            }
            true
        })
    }

    override fun showClip() {
        AnalyticsTracker.getInstance(this).trackNavibarTap("clip")
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Each selection builds a new fragment and replaces whatever is in home_container; commit
        // schedules the change rather than running it at once.
        transaction.replace(R.id.home_container, ClipListPagerFragment.newInstance())
        transaction.commit()
    }

    override fun showTop() {
        AnalyticsTracker.getInstance(this).trackNavibarTap("top")
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.home_container, ArticleListPagerFragment.create())
        transaction.commit()
    }

    override fun showSetting() {
        AnalyticsTracker.getInstance(this).trackNavibarTap("setting")
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.home_container, SettingFragment.newInstance())
        transaction.commit()
    }

    override fun showReLoginDialog(snsType: String) {
        // Shown under the tag LoginDialogFragment; its outcome comes back through the
        // LoginDialogListener methods below.
        LoginDialogFragment.newInstanceWithSubTitleAndSnsType(getString(R.string.login_dialog_re_login_subtitle), snsType)
                .show(supportFragmentManager, "LoginDialogFragment")
    }

    override fun handlePush(pushData: Bundle) {
        PushNotificationHelper.create().handlePush(this, pushData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A new TwitterAuthClient only supplies the request code to compare against. Matching
        // results are rebroadcast as a TwitterLoginEvent for EventBus subscribers, and any other
        // code is left to super.
        if (requestCode == TwitterAuthClient().requestCode) {
            EventBus.getDefault().post(TwitterLoginEvent(requestCode, resultCode, data))
        }
    }

    override fun onLoginCancelled() {
        // Cancelling only records analytics and shows no toast, unlike onLoginDismissed.
        AnalyticsTracker.getInstance(this).trackLoginTap("cancel")
    }

    override fun onLoginSucceeded(user: User, snsLoginType: String) {
        // The user is saved to the session store before the login type is stored and the success
        // toast appears.
        val sessionStore = SessionStore.create(this)
        sessionStore.saveUser(user)
        AppPreferences.getInstance(this).setAumText(snsLoginType)
        Toast.makeText(applicationContext, R.string.login_success, Toast.LENGTH_LONG).show()
    }

    override fun onLoginDismissed() {
        Toast.makeText(applicationContext, R.string.login_failed, Toast.LENGTH_LONG).show()
    }

    override fun selectTab(tab: Tab) {
        // Tab.id is a menu item ID, and assigning it fires the selection listener; for example,
        // selectTab(Tab.CLIP) ends in showClip.
        mBottomBar.selectedItemId = tab.id
    }
}
