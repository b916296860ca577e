package press.laurier.app.uri.model

import press.laurier.app.editor.model.Editor

/**
 * 編集者用Uri引数を表す。
 */
data class EditorUriParams(
        override val key : Editor.EditorKey
) : WriterUriParams<Editor.EditorCode, Editor.EditorKey>()
