/*
 * Pickup editor list adapter with no body of its own. It forwards the context and three listeners
 * to PickupWriterListItemAdapter in the same positional order, so that order must match the base
 * constructor. The listeners receive a selected item, a selected News entry, and a clip toggle on
 * an item.
 */
package app.editor.adapter

import android.content.Context

import press.laurier.app.application.callback.SelectionListener
import press.laurier.app.application.callback.ToggleListener
import press.laurier.app.editor.model.Editor
import press.laurier.app.editor.model.PickupEditorListItem
import press.laurier.app.list.model.News
import press.laurier.app.writer.adapter.PickupWriterListItemAdapter

class PickupEditorAdapter(
    context: Context,
    itemClickListener: SelectionListener<PickupEditorListItem>,
    newsClickListener: SelectionListener<News>,
    clipListener: ToggleListener<PickupEditorListItem>
) : PickupWriterListItemAdapter<PickupEditorListItem, Editor.EditorCode, Editor.EditorKey, Editor>(
    context, itemClickListener, newsClickListener, clipListener
)
