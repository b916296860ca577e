/*
 * Turns home-screen view events into HomeController calls: push data goes to handlePush, a
 * re-login goes to showReLoginDialog, and each tab choice goes to its show method. As a
 * LifecycleObserver, it selects the default tab when it receives ON_CREATE.
 */
package press.laurier.app.home.presenter

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.home.view.HomeController
import app.home.view.HomeView

import press.laurier.app.home.model.Tab

/**
 * Holds no state. Every call forwards to one HomeController method.
 */
class HomePresenter(private val mHomeView: HomeController) : HomeView, LifecycleObserver {

    override fun onPush(pushData: Bundle) {
        mHomeView.handlePush(pushData)
    }

    override fun onReLogin(snsType: String) {
        mHomeView.showReLoginDialog(snsType)
    }

    override fun onHomeSelected() {
        mHomeView.showTop()
    }

    override fun onClipSelected() {
        mHomeView.showClip()
    }

    override fun onSettingSelected() {
        mHomeView.showSetting()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun setUpView() {
        mHomeView.selectTab(defaultTab)
    }

    /**
     * defaultTab is fixed at HOME, so getTab and setUpView always select the home tab.
     */
    companion object {
        private val defaultTab: Tab =
                Tab.HOME

        fun getTab(): Tab {
            return defaultTab
        }
    }


}
