package press.laurier.app.clip.adapter

import android.content.Context
import press.laurier.app.application.callback.SelectionListener
import press.laurier.app.application.callback.ToggleListener
import press.laurier.app.clip.model.ClipEditorListItem
import press.laurier.app.editor.model.Editor
import press.laurier.app.writer.adapter.ClipWriterListItemAdapter

/**
 * エディタ一覧表示アダプタ（クリップ済み）
 *
 * - ライター一覧表示アダプタを継承して実装
 */
class ClipEditorListItemAdapter(
        context: Context,
        itemClickListener: SelectionListener<ClipEditorListItem>,
        clipClickListener: ToggleListener<ClipEditorListItem>
) : ClipWriterListItemAdapter<ClipEditorListItem, Editor.EditorCode, Editor.EditorKey, Editor>(context, itemClickListener, clipClickListener)
