/*
 * Clip writer list view contract, fixed to ClipMediaListItem rows and the Media types.
 */
package app.media.contract

import app.writer.view.ClipWriterListView

import press.laurier.app.media.model.ClipMediaListItem
import press.laurier.app.media.model.Media

interface ClipMediaViewContract : ClipWriterListView<ClipMediaListItem, Media.MediaCode, Media.MediaKey, Media>
