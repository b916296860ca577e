/*
 * Ties the generic clip writer list item to editors, carrying the resolved editor, content type,
 * enabled flag and nullable last publish time.
 */
package press.laurier.app.clip.model

import press.laurier.app.editor.model.Editor
import press.laurier.app.writer.model.ClipWriterListItem

data class ClipEditorListItem(
    override val writer: Editor,
    override val contentType: String,
    override val isContentEnabled: Boolean,
    override val lastPublishedTime: String?
) : ClipWriterListItem<Editor.EditorCode, Editor.EditorKey, Editor>()
