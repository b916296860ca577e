/*
 * Receives a Gson-deserialized pickup entry whose source_info is resolved into a Media, then
 * paired with the news list.
 */
package press.laurier.app.media.model

import com.google.gson.annotations.SerializedName

import press.laurier.app.list.model.News

data class PickupMediaListResponse(
    @SerializedName("source") val author: String,
    @SerializedName("source_url") val authorUrl: String,
    @SerializedName("source_info") val media: MediaResponse,
    @SerializedName("news") val news: List<News>
) {
    /**
     * Builds the Media from source_info using the source string.
     */
    fun getItem() = PickupMediaListItem(media.getMedia(author), news)
}
