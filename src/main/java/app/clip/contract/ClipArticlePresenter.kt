/*
 * Contract for the clip article list presenter: lifecycle binding, ranged loading, refresh,
 * opening an item, and clip-state updates by uid or news code.
 */
package app.clip.contract

import androidx.lifecycle.Lifecycle

import press.laurier.app.clip.model.ClipArticleListItem

interface ClipArticlePresenter {
    fun bindLifecycle(lifecycle: Lifecycle)
    fun loadRange(start: Int, end: Int)
    fun refresh()
    fun openClipArticle(article: ClipArticleListItem)
    fun setClipStatus(uid: String, clipped: Boolean)
    fun setArticleStatus(newsCode: String, clipped: Boolean)
}
