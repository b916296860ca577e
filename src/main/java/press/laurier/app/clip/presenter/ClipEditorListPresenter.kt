/*
 * Supplies editor-specific data and clip actions to the shared clip writer list presenter. It
 * fetches pages of clipped editors from the API for a user and turns each clip toggle into an add
 * or delete call on the clip service.
 */
package press.laurier.app.clip.presenter

import io.reactivex.Completable
import io.reactivex.Single
import app.clip.contract.ClipEditorListView
import app.clip.contract.EditorListPresenter
import app.clip.service.ClipService
import app.api.ApiService
import app.prefs.AppPreferences
import press.laurier.app.application.impl.RxLifecycleBinder
import press.laurier.app.clip.model.ClipEditorListItem
import press.laurier.app.editor.model.Editor
import press.laurier.app.writer.presenter.ClipWriterListPresenter

class ClipEditorListPresenter(
    view: ClipEditorListView,
    rxLifecycleBinder: RxLifecycleBinder,
    preference: AppPreferences,
    private val clip: ClipService,
    private val api: ApiService
) : ClipWriterListPresenter<ClipEditorListItem, Editor.EditorCode, Editor.EditorKey, Editor>(view, rxLifecycleBinder, preference),
    EditorListPresenter {
    /**
     * Returns the API Single as it is; nothing here schedules or subscribes to it.
     */
    override fun getClipListItem(userId: String, page: Int): Single<List<ClipEditorListItem>> {
        return api.getClipEditorList(userId, page)
    }

    /**
     * Both branches use the "editor" category and the raw string of the key's code, so adding and
     * removing target the same clip entry.
     */
    override fun setClipped(userId: String, key: Editor.EditorKey, clipped: Boolean): Completable {
        return if (clipped) {
            clip.addClipCompletable(userId, "editor", key.code.value)
        } else {
            clip.deleteClipCompletable(userId, "editor", key.code.value)
        }
    }
}
