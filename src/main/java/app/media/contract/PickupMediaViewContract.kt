/*
 * Pickup writer list view contract, fixed to PickupMediaListItem rows and the Media types.
 */
package app.media.contract

import app.writer.view.PickupWriterListView

import press.laurier.app.media.model.Media
import press.laurier.app.media.model.PickupMediaListItem

interface PickupMediaViewContract : PickupWriterListView<PickupMediaListItem, Media.MediaCode, Media.MediaKey, Media>
