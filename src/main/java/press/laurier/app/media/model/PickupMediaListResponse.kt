package press.laurier.app.media.model

import com.google.gson.u.c

import press.laurier.app.list.model.News

data class PickupMediaListResponse(
    @c("source") val author: String,
    @c("source_url") val authorUrl: String,
    @c("source_info") val media: MediaResponse,
    @c("news") val news: List<News>
) {
    /**
     * Builds the Media from source_info and the source name, and passes news through as given.
     */
    fun getItem() = PickupMediaListItem(media.getMedia(author), news)
}
