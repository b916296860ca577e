/*
 * Fixes WriterNewsView's type parameters to Editor code, key and model.
 */
package app.editor.view

import app.writer.view.WriterNewsView
import press.laurier.app.editor.model.Editor

interface PickupEditorPresenterContract : WriterNewsView<Editor.EditorCode, Editor.EditorKey, Editor>
