/*
 * Gson-parsed media record that getMedia turns into a Media.
 */
package press.laurier.app.media.model

import com.google.gson.annotations.SerializedName

data class MediaResponse(
    @SerializedName("source")
    val code: String?,
    @SerializedName("source_name")
    val name: String,
    @SerializedName("logo")
    val image: String?,
    @SerializedName("clip_count")
    val clipCount: String?,
) {
    /**
     * A passed mediaCode wins over the parsed code, and if both are null, requireNotNull throws
     * IllegalArgumentException; an empty image becomes null, and a null or empty clipCount becomes
     * "0".
     */
    fun getMedia(
        mediaCode: String? = null,
    ) = Media(
        code = Media.MediaCode(requireNotNull(mediaCode ?: code) { "code is required." }),
        name = name,
        image = image?.takeIf { it.isNotEmpty() },
        clipCount = clipCount?.takeIf { it.isNotEmpty() } ?: "0",
    )
}
