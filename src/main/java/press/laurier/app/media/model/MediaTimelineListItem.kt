/*
 * Holds one timeline entry written by a Media, using the media code and key types; authorUrl and
 * pr may be null, but every other field is required.
 */
package press.laurier.app.media.model

import press.laurier.app.writer.model.WriterTimelineListItem

data class MediaTimelineListItem(
    override val writer: Media,
    override val title: String,
    override val image: String,
    override val thumb: String,
    override val category: String,
    override val newscode: String,
    override val newsdate: String,
    override val appLimited: Int,
    override val isMembershipLimited: Boolean,
    override val authorUrl: String?,
    override val pr: String?,
    override val externalUrl: String,
    override val clipCount: String,
) : WriterTimelineListItem<Media.MediaCode, Media.MediaKey, Media>()
