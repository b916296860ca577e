/*
 * Pickup list adapter for media, which fixes the generic pickup writer adapter to Media types. It
 * forwards the context and three listeners unchanged to that base class: one for row selection,
 * one for news selection and one for clip toggling.
 */
package app.media.adapter

import android.content.Context

import press.laurier.app.application.callback.SelectionListener
import press.laurier.app.application.callback.ToggleListener
import press.laurier.app.list.model.News
import press.laurier.app.media.model.Media
import press.laurier.app.media.model.PickupMediaListItem
import press.laurier.app.writer.adapter.PickupWriterListItemAdapter

class PickupMediaListAdapter(
        context: Context,
        itemClickListener: SelectionListener<PickupMediaListItem>,
        newsClickListener: SelectionListener<News>,
        clipListener: ToggleListener<PickupMediaListItem>
) : PickupWriterListItemAdapter<PickupMediaListItem, Media.MediaCode, Media.MediaKey, Media>(context, itemClickListener, newsClickListener, clipListener)
