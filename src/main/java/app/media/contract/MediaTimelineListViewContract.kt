/*
 * Writer timeline list view contract, fixed to MediaTimelineListItem rows and the Media code, key
 * and model.
 */
package app.media.contract

import app.writer.view.WriterTimelineListView

import press.laurier.app.media.model.Media
import press.laurier.app.media.model.MediaTimelineListItem

interface MediaTimelineListViewContract : WriterTimelineListView<MediaTimelineListItem, Media.MediaCode, Media.MediaKey, Media>
