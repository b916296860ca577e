/*
 * Holds one timeline entry deserialized by Gson from JSON keys named in the annotations, and fills
 * the fields that WriterTimelineResponse declares as open. The media getter then converts the raw
 * entry into a MediaTimelineListItem. It resolves the source_info object against the source string
 * through getMedia, and passes most other fields through in the same order the item expects.
 */
package press.laurier.app.media.model

import com.google.gson.annotations.SerializedName

import press.laurier.app.writer.model.WriterTimelineResponse

data class MediaTimelineListItemResponse(
    @SerializedName("source_info") private val writer: MediaResponse,
    @SerializedName("source") private val author: String,

    @SerializedName("title") override val title: String,
    @SerializedName("image") override val image: String,
    @SerializedName("thumb") override val thumb: String,
    @SerializedName("category") override val category: String,
    @SerializedName("newscode") override val newscode: String,
    @SerializedName("newsdate") override val newsdate: String,
    @SerializedName("app_limited") override val appLimited: Int,
    @SerializedName("membership_limited") override val membershipLimited: Int,
    @SerializedName("author_url") override val authorUrl: String?,
    @SerializedName("pr") override val pr: String?,
    @SerializedName("external_url") override val externalUrl: String,
    @SerializedName("date") override val date: String,
    @SerializedName("clip_count") override val clipCount: String,
) : WriterTimelineResponse() {
    /**
     * A new item is built on every read. The integer membership_limited becomes a Boolean, so 0
     * maps to false and any positive value, such as 1 or 2, maps to true.
     */
    val media: MediaTimelineListItem
        get() = MediaTimelineListItem(
            writer.getMedia(author),
            title,
            image,
            thumb,
            category,
            newscode,
            newsdate,
            appLimited,
            membershipLimited > 0,
            authorUrl,
            pr,
            externalUrl,
            clipCount,
        )
}
