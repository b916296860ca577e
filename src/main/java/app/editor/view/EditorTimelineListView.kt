/*
 * Fixes WriterTimelineView's type parameters to the editor timeline item and Editor types.
 */
package app.editor.view

import app.writer.view.WriterTimelineView
import press.laurier.app.editor.model.Editor
import press.laurier.app.editor.model.EditorTimelineListItem

interface EditorTimelineListView : WriterTimelineView<EditorTimelineListItem, Editor.EditorCode, Editor.EditorKey, Editor>
