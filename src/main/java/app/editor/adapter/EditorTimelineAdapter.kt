/*
 * Editor timeline list adapter with no body of its own. It passes the context and both listeners
 * to WriterTimelineListItemAdapter with the Editor types fixed. One listener receives item
 * selections and the other receives Editor selections.
 */
package app.editor.adapter

import android.content.Context

import press.laurier.app.application.callback.SelectionListener
import press.laurier.app.editor.model.Editor
import press.laurier.app.editor.model.EditorTimelineListItem
import press.laurier.app.writer.adapter.WriterTimelineListItemAdapter

class EditorTimelineAdapter(
    context: Context,
    itemClickListener: SelectionListener<EditorTimelineListItem>,
    onClickEditorListener: SelectionListener<Editor>
) : WriterTimelineListItemAdapter<EditorTimelineListItem, Editor.EditorCode, Editor.EditorKey, Editor>(
    context, itemClickListener, onClickEditorListener
)
