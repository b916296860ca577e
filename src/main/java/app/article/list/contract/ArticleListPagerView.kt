package app.article.list.contract

/**
 * Pager operations the article list presenter drives.
 */
interface ArticleListPagerView {

    fun showRetry()
    fun selectPage(index: Int)

}
