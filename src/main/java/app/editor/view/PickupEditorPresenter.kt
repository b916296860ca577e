/*
 * Fixes PickupWriterListView's type parameters to pickup editor items and the Editor types.
 */
package app.editor.view

import app.writer.view.PickupWriterListView
import press.laurier.app.editor.model.Editor
import press.laurier.app.editor.model.PickupEditorListItem

interface PickupEditorPresenter : PickupWriterListView<PickupEditorListItem, Editor.EditorCode, Editor.EditorKey, Editor>
