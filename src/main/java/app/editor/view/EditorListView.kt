package app.editor.view

import app.writer.view.WriterFollowPresenter
import press.laurier.app.editor.model.Editor

/**
 * This adds the SNS and web-site button callbacks to WriterFollowPresenter for Editor codes and
 * keys.
 */
interface EditorListView : WriterFollowPresenter<Editor.EditorCode, Editor.EditorKey> {
    fun onTwitterClick()
    fun onWebClick()
    fun onInstagramClick()
    fun onLineClick()
}
