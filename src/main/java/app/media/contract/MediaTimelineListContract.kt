/*
 * Writer timeline view contract, fixed to MediaTimelineListItem rows and the Media types.
 */
package app.media.contract

import app.writer.view.WriterTimelineView

import press.laurier.app.media.model.Media
import press.laurier.app.media.model.MediaTimelineListItem

interface MediaTimelineListContract : WriterTimelineView<MediaTimelineListItem, Media.MediaCode, Media.MediaKey, Media>
