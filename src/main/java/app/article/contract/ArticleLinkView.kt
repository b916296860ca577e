/*
 * Declares the actions an article screen's link area can request: following and unfollowing a
 * writer, loading follow state, opening articles and links, asking for login, and showing related
 * links.
 */
package app.article.contract

import app.ads.ArticleAdHelper
import press.laurier.app.article.model.ArticlePickupLink
import press.laurier.app.article.model.ArticleRelatedLink

interface ArticleLinkView {
    fun followWriter(writerCode: String)
    fun loadFollowState(writerCode: String)
    fun loadArticle(newscode: String)
    fun unfollowWriter(writerCode: String)
    fun requestLogin()
    fun showRelatedLinks(
        links: List<out ArticleRelatedLink>,
        positions: IntArray,
        adHelper: ArticleAdHelper,
        articleId: Long
    )

    fun openRelatedLink(link: ArticleRelatedLink)
    fun openPickupLink(link: ArticlePickupLink)
}
