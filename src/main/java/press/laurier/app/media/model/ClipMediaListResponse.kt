/*
 * Maps a Gson-parsed clip-list record to a ClipMediaListItem, taking the media code from the
 * top-level source field rather than from the nested source_info.
 */
package press.laurier.app.media.model

import com.google.gson.annotations.SerializedName

data class ClipMediaListResponse(
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("content_enabled")
    val contentEnabled: Int,
    @SerializedName("last_published_time")
    val lastPublishedTime: String?,
    @SerializedName("source")
    val mediaCode: String,
    @SerializedName("source_url")
    val mediaUrl: String,
    @SerializedName("source_info")
    val media: MediaResponse,
) {
    /**
     * Built anew on each read; content_enabled of 1 or more gives true, while 0 or less gives
     * false.
     */
    val item get() = ClipMediaListItem(
        writer = media.getMedia(mediaCode),
        contentType = contentType,
        isContentEnabled = contentEnabled > 0,
        lastPublishedTime = lastPublishedTime,
    )
}
