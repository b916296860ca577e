/*
 * Supplies editor data to the shared writer article list logic. The base presenter calls these
 * overrides to load a page of an editor's articles, to learn which of them the user has clipped,
 * and to open one.
 */
package press.laurier.app.editor.presenter

import app.analytics.AnalyticsTracker
import app.core.data.network.api.ApiClient
import app.writer.view.WriterTagView
import app.clip.service.ClipService
import app.prefs.AppPreferences
import io.reactivex.Single
import press.laurier.app.application.impl.RxLifecycleBinder
import press.laurier.app.editor.model.Editor
import press.laurier.app.list.model.ArticleListItem
import press.laurier.app.writer.presenter.WriterArticlesPresenter

class EditorArticlesPresenter(
    view: WriterTagView,
    rxLifecycleBinder: RxLifecycleBinder,
    clip: ClipService,
    preference: AppPreferences,
    private val api: ApiClient,
    private val analytics: AnalyticsTracker
) :
    WriterArticlesPresenter<Editor.EditorCode, Editor.EditorKey>(view, rxLifecycleBinder, clip, preference) {
    /**
     * Only key and start reach the API; end is accepted to match the base signature but is never
     * passed on.
     */
    override fun getArticles(key: Editor.EditorKey, start: Int, end: Int): Single<List<ArticleListItem>> =
        api.fetchEditorArticles(key, start)

    /**
     * Clip state is queried under the "news" type with 0 as the last argument, and only the
     * clipped items' unique codes are kept from the response.
     */
    override fun getClippedArticles(userId: String, articles: List<String>): Single<List<String>> =
        api.getClipInformationItems(userId, "news", articles, 0)
            .map { it.clipUniquecodeList }

    /**
     * Records the editor page event with the article's code first, then delegates to the base
     * implementation.
     */
    override fun showArticle(article: ArticleListItem) {
        analytics.trackEditorPage(article.newscode)
        super.showArticle(article)
    }
}
