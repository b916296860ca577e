/*
 * Pickup link parsed by Gson, where the JSON key image fills thumb.
 */
package press.laurier.app.article.model

import com.google.gson.annotations.SerializedName

data class ArticlePickupLink(
        @SerializedName("title") val title: String,
        @SerializedName("newscode") val newscode: String,
        @SerializedName("image") val thumb: String
)
