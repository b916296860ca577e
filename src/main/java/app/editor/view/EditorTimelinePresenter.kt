/*
 * Fixes WriterTimelineListView's type parameters to editor timeline items and to Editor code, key
 * and model.
 */
package app.editor.view

import app.writer.view.WriterTimelineListView
import press.laurier.app.editor.model.Editor
import press.laurier.app.editor.model.EditorTimelineListItem

interface EditorTimelinePresenter : WriterTimelineListView<EditorTimelineListItem, Editor.EditorCode, Editor.EditorKey, Editor>
