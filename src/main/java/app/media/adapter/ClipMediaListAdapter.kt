/*
 * Clip list adapter for media, which fixes the generic clip writer adapter to Media types. It
 * forwards the context, the row-selection listener and the clip toggle listener unchanged to that
 * base class.
 */
package app.media.adapter

import android.content.Context

import press.laurier.app.application.callback.SelectionListener
import press.laurier.app.application.callback.ToggleListener
import press.laurier.app.media.model.ClipMediaListItem
import press.laurier.app.media.model.Media
import press.laurier.app.writer.adapter.ClipWriterListItemAdapter

class ClipMediaListAdapter(
        context: Context,
        itemClickListener: SelectionListener<ClipMediaListItem>,
        clipClickListener: ToggleListener<ClipMediaListItem>
) : ClipWriterListItemAdapter<ClipMediaListItem, Media.MediaCode, Media.MediaKey, Media>(context, itemClickListener, clipClickListener)
