/*
 * Pairs one Media with its News list by binding PickupWriterListItem's three type parameters to
 * Media's code, key and itself.
 */
package press.laurier.app.media.model

import press.laurier.app.list.model.News
import press.laurier.app.writer.model.PickupWriterListItem

data class PickupMediaListItem(
    override val writer: Media,
    override val news: List<News>
) : PickupWriterListItem<Media.MediaCode, Media.MediaKey, Media>()
