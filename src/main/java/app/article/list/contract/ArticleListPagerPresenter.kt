/*
 * Presenter contract for the category pager: tab selection, screen tracking, search and resume
 * handling.
 */
package app.article.list.contract

import android.app.Activity

import press.laurier.app.list.model.TabCategory

interface ArticleListPagerPresenter {

    fun showCategory(tab: TabCategory)
    fun attachActivity(activity: Activity)
    fun trackCategoryView(category: String)
    fun onSearchClick()
    fun onResume()

}
