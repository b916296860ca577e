/*
 * Binds an Editor and its news to PickupWriterListItem, fixing its type parameters to the Editor
 * code, key and Editor types.
 */
package press.laurier.app.editor.model

import press.laurier.app.list.model.News
import press.laurier.app.writer.model.PickupWriterListItem

data class PickupEditorListItem(
    override val writer: Editor,
    override val news: List<News>
) : PickupWriterListItem<Editor.EditorCode, Editor.EditorKey, Editor>()
