package app.writer.view

import press.laurier.app.application.rx.BaseView
import press.laurier.app.list.model.ArticleListItem

/**
 * Newscodes are plain strings and are not tied to any writer type.
 */
interface WriterTagView : BaseView {
    fun openArticle(newscode: String)
    fun showClippedNewscodes(newscodes: List<String>)
    fun showArticles(list: List<ArticleListItem>)
    fun showArticlesAt(list: List<ArticleListItem>, position: Int)
}
