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
    fun showHeadline(headline: String)
    fun showCategory(category: String)
    fun showPickupLinks(links: List<ArticlePickupLink>)

    /**
     * isLoading, isBookmarked and isFollowing return Flowable of Boolean, not a plain Boolean.
     * setLoadingState and setBookmarked are the matching setters.
     */
    fun isLoading(): Flowable<Boolean>
    fun setLoadingState(active: Boolean)

    fun refresh()
    fun onRetry()
    fun onBack()
    fun showNoNetwork()
    fun setFontSize(size: Int)

    fun isBookmarked(): Flowable<Boolean>
    fun toggleBookmark()
    fun setBookmarked(bookmarked: Boolean)

    fun isFollowing(): Flowable<Boolean>
    fun setOnlyImage(showOnlyImage: Boolean)
}
