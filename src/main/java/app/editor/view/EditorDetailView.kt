package app.editor.view

import app.writer.view.WriterLifecycleView
import press.laurier.app.editor.model.Editor

/**
 * This adds only openUrl to WriterLifecycleView, with its type parameters fixed to Editor
 * types.
 */
interface EditorDetailView : WriterLifecycleView<Editor.EditorCode, Editor.EditorKey, Editor> {
    fun openUrl(url: String)
}
