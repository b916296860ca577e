/*
 * Contract for the clip article list screen, which can show an empty state, a full list, a
 * start-to-end page, or one item's clip change.
 */
package app.clip.contract

import press.laurier.app.application.rx.ApiCall
import press.laurier.app.clip.model.ClipArticleListItem

interface ClipArticleView : ApiCall {
    fun showEmpty()
    fun showClipArticles(articles: List<out ClipArticleListItem>)
    fun showClipArticlesPage(articles: List<out ClipArticleListItem>, start: Int, end: Int)
    fun updateClipStatus(uid: String, clipped: Boolean)
}
