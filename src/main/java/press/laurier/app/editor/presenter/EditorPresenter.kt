/*
 * Adapts the generic writer detail presenter to editors: it fetches an editor, reads and toggles
 * its clip state under the "editor" type, builds the page title and handles taps on the profile's
 * social links. The link handlers read the writer that the base class currently holds. They do
 * nothing while getCurrentWriter() returns null or the chosen link has no url.
 */
package press.laurier.app.editor.presenter

import app.analytics.AnalyticsTracker
import app.core.data.network.api.ApiClient
import app.editor.view.EditorListView
import app.editor.view.EditorDetailView
import app.prefs.AppPreferences
import io.reactivex.Completable
import io.reactivex.Single
import press.laurier.app.application.impl.RxLifecycleBinder
import press.laurier.app.editor.model.Editor
import press.laurier.app.writer.presenter.WriterPresenter

class EditorPresenter(
    rxLifecycleBinder: RxLifecycleBinder,
    preference: AppPreferences,
    private val view: EditorDetailView,
    private val api: ApiClient,
    private val analytics2: AnalyticsTracker
) : WriterPresenter<Editor.EditorCode, Editor.EditorKey, Editor>(
    view, rxLifecycleBinder, preference, analytics2
), EditorListView {

    override fun fetchWriter(key: Editor.EditorKey): Single<Editor> = api.fetchEditor(key)

    /**
     * The Boolean comes from hasUserClipInformation() on the clip info response for this editor's
     * code value.
     */
    override fun isClipped(userId: String, key: Editor.EditorKey): Single<Boolean> =
        api.clipInfoSingle(userId, "editor", key.code.value).map { it.hasUserClipInformation() }

    /**
     * Adds or deletes the clip depending on isClip; ignoreElement drops the response, so callers
     * see only completion or an error.
     */
    override fun setClipped(userId: String, key: Editor.EditorKey, isClip: Boolean): Completable = if (isClip)
        api.addClipSingle(userId, "editor", key.code.value).ignoreElement()
    else
        api.deleteClipSingle(userId, "editor", key.code.value).ignoreElement()

    /**
     * For a writer named X, the title becomes "X - ライターページ".
     */
    override fun getWriterTitle(writer: Editor) = "%s - ライターページ".format(writer.name)

    /**
     * Each link handler keeps the same order: it logs the editor SNS event, logs a share event and
     * then opens the url. A missing url skips all three steps.
     */
    override fun onLineClick() {
        val lineUrl = getCurrentWriter()?.line?.url
        if (lineUrl != null) {
            analytics2.trackEditorSns()
            analytics2.trackArticleInside("share_line")
            view.openUrl(lineUrl)
        }
    }

    override fun onTwitterClick() {
        val twitterUrl = getCurrentWriter()?.twitter?.url
        if (twitterUrl != null) {
            analytics2.trackEditorSns()
            analytics2.trackArticleInside("share_twitter")
            view.openUrl(twitterUrl)
        }
    }

    override fun onInstagramClick() {
        val instagramUrl = getCurrentWriter()?.instagram?.url
        if (instagramUrl != null) {
            analytics2.trackEditorSns()
            analytics2.trackArticleInside("share_facebook")
            view.openUrl(instagramUrl)
        }
    }

    /**
     * Unlike the other link handlers, the web link logs only the editor SNS event.
     */
    override fun onWebClick() {
        val webUrl = getCurrentWriter()?.web?.url
        if (webUrl != null) {
            analytics2.trackEditorSns()
            view.openUrl(webUrl)
        }
    }
}
