/*
 * Holds one clip-list entry whose writer is a Media, using the media code and key types.
 */
package press.laurier.app.media.model

import press.laurier.app.writer.model.ClipWriterListItem

data class ClipMediaListItem(
    override val writer: Media,
    override val contentType: String,
    override val isContentEnabled: Boolean,
    override val lastPublishedTime: String?,
) : ClipWriterListItem<Media.MediaCode, Media.MediaKey, Media>()
