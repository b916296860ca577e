package press.laurier.app.media.model

import com.google.gson.u.c

import press.laurier.app.writer.model.WriterTimelineResponse

/**
 * writer and author stay private, so callers reach them only through media.
 */
data class MediaTimelineListItemResponse(
    @c("source_info") private val writer: MediaResponse,
    @c("source") private val author: String,

    @c("title") override val title: String,
    @c("image") override val image: String,
    @c("thumb") override val thumb: String,
    @c("category") override val category: String,
    @c("newscode") override val newscode: String,
    @c("newsdate") override val newsdate: String,
    @c("app_limited") override val appLimited: Int,
    @c("membership_limited") override val membershipLimited: Int,
    @c("author_url") override val authorUrl: String?,
    @c("pr") override val pr: String?,
    @c("external_url") override val externalUrl: String,
    @c("date") override val date: String,
    @c("clip_count") override val clipCount: String,
) : WriterTimelineResponse() {
    /**
     * Rebuilt on every read, so each access returns a new item. Any membership_limited above zero
     * becomes true, and zero or below becomes false. appLimited is passed on as its raw Int.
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
