/*
 * Fixes WriterView's type parameters to Editor code, key and model.
 */
package app.clip.contract

import app.writer.view.WriterView
import press.laurier.app.editor.model.Editor

interface EditorListPresenter : WriterView<Editor.EditorCode, Editor.EditorKey, Editor>
