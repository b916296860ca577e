/*
 * Turns pager actions into view calls and screen-tracking events.
 */
package app.article.list.presenter

import android.app.Activity

import app.analytics.AnalyticsTracker
import app.article.list.contract.ArticleListPagerView
import app.article.list.contract.ArticleListPagerPresenter

import press.laurier.app.list.model.TabCategory

class ArticleListPresenter(
        private val view: ArticleListPagerView,
        private val analytics: AnalyticsTracker
) : ArticleListPagerPresenter {

    /**
     * The attached activity and the last tracked category are both null until attachActivity and
     * trackCategoryView run.
     */
    private var activity: Activity? = null
    private var currentCategory: String? = null

    private fun sendAnalytics(category: String) {
        // Does nothing while no activity is attached, and appends a fixed suffix to the category
        // name.
        activity?.let { analytics.trackScreen("${category}一覧", it) }
    }

    /**
     * The enum ordinal is used as the page index, so the pager's page order must match
     * TabCategory's declaration order.
     */
    override fun showCategory(tab: TabCategory) = view.selectPage(tab.ordinal)

    override fun attachActivity(activity: Activity) {
        this.activity = activity
    }

    override fun trackCategoryView(category: String) {
        sendAnalytics(category)
        currentCategory = category
    }

    override fun onSearchClick() {
        analytics.trackTrendSearch()
        view.openSearch()
    }

    override fun onResume() {
        // Re-sends the last tracked category; nothing is sent before trackCategoryView has been
        // called once.
        currentCategory?.let(::sendAnalytics)
    }

}
