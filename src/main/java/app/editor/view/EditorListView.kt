package app.editor.view

import app.writer.view.WriterFollowPresenter
import press.laurier.app.editor.model.Editor

/**
 * This adds loading, empty and refresh callbacks to WriterFollowPresenter for Editor codes and
 * keys.
 */
interface EditorListView : WriterFollowPresenter<Editor.EditorCode, Editor.EditorKey> {
    fun showLoading()
    fun hideLoading()
    fun showEmpty()
    fun refresh()
}
