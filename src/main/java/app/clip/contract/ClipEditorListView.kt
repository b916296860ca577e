/*
 * Fixes ClipWriterListView's four type parameters to the clip editor item and Editor types.
 */
package app.clip.contract

import app.writer.view.ClipWriterListView
import press.laurier.app.clip.model.ClipEditorListItem
import press.laurier.app.editor.model.Editor

interface ClipEditorListView : ClipWriterListView<ClipEditorListItem, Editor.EditorCode, Editor.EditorKey, Editor>
