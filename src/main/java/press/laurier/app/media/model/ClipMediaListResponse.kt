package press.laurier.app.media.model

import com.google.gson.u.c

data class ClipMediaListResponse(
    @c("content_type")
    val contentType: String,
    @c("content_enabled")
    val contentEnabled: Int,
    @c("last_published_time")
    val lastPublishedTime: String?,
    @c("source")
    val mediaCode: String,
    @c("source_url")
    val mediaUrl: String,
    @c("source_info")
    val media: MediaResponse,
) {
    /**
     * Rebuilt on every read. The top-level source overrides the code inside source_info, and any
     * positive content_enabled counts as enabled.
     */
    val item get() = ClipMediaListItem(
        writer = media.getMedia(mediaCode),
        contentType = contentType,
        isContentEnabled = contentEnabled > 0,
        lastPublishedTime = lastPublishedTime,
    )
}
