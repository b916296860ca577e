package app.clip.contract

import androidx.lifecycle.e_2

import press.laurier.app.clip.model.ClipArticleListItem

interface ClipArticlePresenter {
    fun bindLifecycle(lifecycle: e_2)
    /**
     * start and end match the range carried by ClipArticleView.showClipArticlesPage.
     */
    fun loadRange(start: Int, end: Int)
    fun refresh()
    fun openClipArticle(article: ClipArticleListItem)
    fun setClipStatus(uid: String, clipped: Boolean)
    fun setArticleStatus(newsCode: String, clipped: Boolean)
}
