/*
 * Fills in the media-specific steps of the writer articles presenter: loading a media's articles
 * from the API client, asking which of a set of article codes the user has clipped, and recording
 * an analytics event before an article is shown. Article clip lookups use the "news" type, unlike
 * the "source" type used for media themselves.
 */
package press.laurier.app.media.presenter

import io.reactivex.Single
import app.analytics.AnalyticsTracker
import app.core.data.network.api.ApiClient
import app.clip.service.ClipService
import app.prefs.AppPreferences
import app.writer.view.WriterTagView
import press.laurier.app.application.impl.RxLifecycleBinder
import press.laurier.app.list.model.ArticleListItem
import press.laurier.app.media.model.Media
import press.laurier.app.writer.presenter.WriterArticlesPresenter

class MediaArticlesPresenter(view: WriterTagView,
                             rxLifecycleBinder: RxLifecycleBinder,
                             clip: ClipService,
                             preference: AppPreferences,
                             private val api: ApiClient,
                             private val analytics: AnalyticsTracker
) : WriterArticlesPresenter<Media.MediaCode, Media.MediaKey>(view, rxLifecycleBinder, clip, preference) {
    /**
     * Tracking runs first, so the media page event is recorded before the base class goes on to
     * show the article.
     */
    override fun showArticle(article: ArticleListItem) {
        analytics.trackMediaPage(article.newscode)
        super.showArticle(article)
    }

    /**
     * The final argument is 0 here, while the pickup media lookup passes 1. ClipCodeMapper then
     * reduces the response to plain code strings.
     */
    override fun getClippedArticles(userId: String, articles: List<String>): Single<List<String>> {
        return api.getClipInformationItems(userId, "news", articles, 0)
                .map(ClipCodeMapper)
    }

    override fun getArticles(key: Media.MediaKey, request: Int, pageNo: Int): Single<List<ArticleListItem>> {
        return api.fetchMediaArticles(key, request)
    }
}
