/*
 * Keeps a page's articles together with their page and list indices.
 */
package press.laurier.app.editor.model

import press.laurier.app.list.model.ArticleListItem

data class PagedArticles(
    val pageIndex: Int,
    val listIndex: Int,
    val articles: List<ArticleListItem>
)
