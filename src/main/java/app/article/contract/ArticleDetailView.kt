package app.article.contract

import io.reactivex.Flowable

import press.laurier.app.article.model.Article
import press.laurier.app.article.model.ArticlePickupLink
import press.laurier.app.application.rx.BaseView
import app.article.base.PageView

/**
 * Because this combines BaseView and PageView, implementers also supply showProgress and
 * hideProgress.
 */
interface ArticleDetailView : BaseView, PageView {
    fun showArticle(article: Article)
    fun openArticle(newscode: String)
    fun openUrl(url: String)
    fun showPickupLinks(links: List<ArticlePickupLink>)

    /**
     * isArticleReady, isPickupReady and isAdReady return Flowable of Boolean, not a plain Boolean.
     * setPickupVisible and setAdVisible show or hide the matching sections.
     */
    fun isArticleReady(): Flowable<Boolean>
    fun setAdVisible(isVisible: Boolean)

    fun showCopyright()
    fun showLoginDialog()
    fun trackScreen()
    fun showRelatedLinkSection()
    fun insertNativeAd(position: Int)

    fun isPickupReady(): Flowable<Boolean>
    fun enableShare()
    fun showWriterFollowed(followed: Boolean)

    fun isAdReady(): Flowable<Boolean>
    fun setPickupVisible(isVisible: Boolean)
}
