/*
 * Plugs the editor timeline endpoint into the generic writer timeline list presenter. The view,
 * network checker, lifecycle binder and preferences go to that base class. This class adds only
 * how one page of timeline items is fetched.
 */
package press.laurier.app.editor.presenter

import app.api.ApiService
import app.api.NetworkChecker
import app.editor.view.EditorTimelinePresenter
import app.editor.view.EditorTimelineListView
import app.prefs.AppPreferences
import io.reactivex.Single
import press.laurier.app.application.impl.RxLifecycleBinder
import press.laurier.app.editor.model.Editor
import press.laurier.app.editor.model.EditorTimelineListItem
import press.laurier.app.writer.presenter.WriterTimelineListItemPresenter

class EditorTimelineListPresenter(
    view: EditorTimelinePresenter,
    rxLifecycleBinder: RxLifecycleBinder,
    networkManagerInterface: NetworkChecker,
    preference: AppPreferences,
    private val api: ApiService
) :
    WriterTimelineListItemPresenter<EditorTimelineListItem, Editor.EditorCode, Editor.EditorKey, Editor>(
        view,
        networkManagerInterface,
        rxLifecycleBinder,
        preference
    ), EditorTimelineListView {
    /**
     * The user id and page number pass unchanged to getEditorTimelineList, and its Single is
     * returned as is.
     */
    override fun fetchTimelineList(userId: String, page: Int): Single<List<EditorTimelineListItem>> =
        api.getEditorTimelineList(userId, page)

}
