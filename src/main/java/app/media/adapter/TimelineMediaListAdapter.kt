/*
 * Timeline adapter for media, which fixes the generic writer timeline adapter to Media types. It
 * forwards the context, the row-selection listener and the editor-click listener unchanged to that
 * base class.
 */
package app.media.adapter

import android.content.Context

import press.laurier.app.application.callback.SelectionListener
import press.laurier.app.media.model.Media
import press.laurier.app.media.model.MediaTimelineListItem
import press.laurier.app.writer.adapter.WriterTimelineListItemAdapter

class TimelineMediaListAdapter(
        context: Context,
        itemClickListener: SelectionListener<MediaTimelineListItem>,
        onClickEditorListener: SelectionListener<Media>
) : WriterTimelineListItemAdapter<MediaTimelineListItem, Media.MediaCode, Media.MediaKey, Media>(context, itemClickListener, onClickEditorListener)
