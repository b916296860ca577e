/*
 * View side of the category pager: opening search and switching pages.
 */
package app.article.list.contract

interface ArticleListPagerView {

    fun openSearch()
    fun selectPage(index: Int)

}
