package app.article.contract

import app.ads.ArticleAdHelper
import press.laurier.app.article.model.ArticlePickupLink
import press.laurier.app.article.model.ArticleRelatedLink

interface ArticleLinkView {
    fun showAuthor(author: String)
    fun showDate(date: String)
    fun showTitle(title: String)
    fun showUrl(url: String)
    fun clearLinks()
    /**
     * links is covariant, so a list of any ArticleRelatedLink subtype is accepted. positions is
     * passed alongside it.
     */
    fun showRelatedLinks(
        links: List<out ArticleRelatedLink>,
        positions: IntArray,
        adHelper: ArticleAdHelper,
        articleId: Long
    )

    fun openRelatedLink(link: ArticleRelatedLink)
    fun openPickupLink(link: ArticlePickupLink)
}
