/*
 * Operations on a writer's article list: first page by key, later pages by page and offset,
 * opening or saving articles, and lifecycle observation.
 */
package app.writer.view

import press.laurier.app.list.model.ArticleListItem
import press.laurier.app.writer.model.Writer

interface WriterArticleListView<C : Writer.WriterCode, K : Writer.WriterKey<C>> {

    fun loadFirstPage(writerKey: K)
    fun showArticle(article: ArticleListItem)
    fun setArticleSaved(article: ArticleListItem, saved: Boolean)
    fun loadPage(page: Int, offset: Int)
    fun observeLifecycle(lifecycle: androidx.lifecycle.Lifecycle)
}
