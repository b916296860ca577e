/*
 * Supplies the editor data behind the pickup editor list. The generic pickup presenter calls these
 * overrides to load pickup editors, load timeline entries, toggle an editor's clip and find which
 * listed editors the user has clipped. Clip changes go through ClipService, while list reads go
 * through ApiService.
 */
package press.laurier.app.editor.presenter

import app.api.ApiService
import app.clip.service.ClipService
import app.editor.view.PickupEditorPresenterContract
import app.editor.view.PickupEditorPresenter
import app.prefs.AppPreferences
import io.reactivex.Completable
import io.reactivex.Single
import press.laurier.app.application.impl.RxLifecycleBinder
import press.laurier.app.editor.model.Editor
import press.laurier.app.editor.model.EditorTimelineListItem
import press.laurier.app.editor.model.PickupEditorListItem
import press.laurier.app.writer.model.Writer
import press.laurier.app.writer.presenter.PickupWriterListPresenter

class PickupEditorListPresenter(
    view: PickupEditorPresenter,
    rxLifecycleBinder: RxLifecycleBinder,
    preference: AppPreferences,
    private val api: ApiService,
    private val clip: ClipService
) :
    PickupWriterListPresenter<PickupEditorListItem, EditorTimelineListItem, Editor.EditorCode, Editor.EditorKey, Editor>(preference, view, rxLifecycleBinder),
    PickupEditorPresenterContract {
    /**
     * Only start reaches the API; end is not used here.
     */
    override fun getPickupList(start: Int, end: Int): Single<List<PickupEditorListItem>> =
        api.getPickupEditorList(start)

    override fun getTimelineList(userId: String, page: Int): Single<List<EditorTimelineListItem>> =
        api.getEditorTimelineList(userId, page)

    /**
     * Routes the base class's clip toggle to setPickupClipped, which picks add or delete.
     */
    override fun setClipped(userId: String, key: Editor.EditorKey, clipped: Boolean): Completable =
        setPickupClipped(userId, key as Editor.EditorKey, clipped)

    /**
     * True adds a clip of type "editor" for the editor's code value; false deletes that clip.
     */
    fun setPickupClipped(userId: String, key: Editor.EditorKey, clipped: Boolean): Completable = if (clipped)
        clip.addClipCompletable(userId, "editor", key.code.value)
    else
        clip.deleteClipCompletable(userId, "editor", key.code.value)

    /**
     * Sends the raw code strings under the "editor" type with 1 as the last argument. It then
     * wraps each returned unique code back into an EditorCode, so the result has the same element
     * type as codeList.
     */
    override fun getClippedWriterList(userId: String, codeList: List<Editor.EditorCode>) =
        api.getClipInformationItems(userId, "editor", codeList.map { it.value }, 1)
            .map { response -> response.clipUniquecodeList.map { Editor.EditorCode(it) } }
}
