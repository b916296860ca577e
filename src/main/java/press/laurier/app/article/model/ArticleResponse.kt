/*
 * Holds one article as Gson reads it from the API, keyed by the JSON names in the annotations, and
 * turns it into the app's Article model. Most fields pass straight through. The three integer
 * flags become booleans, the external-contents flag defaults to false, and the nested editor and
 * source-info objects are converted by their own getters.
 */
package press.laurier.app.article.model

import com.google.gson.annotations.SerializedName
import press.laurier.app.editor.model.EditorResponse
import press.laurier.app.media.model.MediaResponse

/**
 * Gson model of an article as delivered by the API; [getArticle] maps it to an [Article].
 */
data class ArticleResponse(
        @SerializedName("newscode") val newscode: String,
        @SerializedName("package_category") val packageCategory: String,
        @SerializedName("category") val category: String,
        @SerializedName("html") val html: String,
        @SerializedName("copyright") val copyright: String?,
        @SerializedName("related_link") val relatedLinkList: List<ArticleRelatedLink>?,
        @SerializedName("share_title") val shareTitle: String?,
        @SerializedName("share_url") val shareUrl: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("membership_limited") val membershipLimited: Int?,
        @SerializedName("app_limited") val appLimited: Int?,
        @SerializedName("ng_keyword") val ngKeyword: Int?,
        @SerializedName("clips") val clips: String?,
        @SerializedName("screen_name") val screenName: String?,
        @SerializedName("external_contents") val isExternalContents: Boolean?,
        @SerializedName("pr") val prText: String?,
        @SerializedName("editor") val editor: EditorResponse?,
        @SerializedName("source_info") val media: MediaResponse?) {

    /**
     * Each integer flag is read as (value ?: 0) > 0, because elvis binds tighter than the
     * comparison. So null gives false, 0 gives false, 1 gives true, and a negative value also
     * gives false. A missing editor or source_info gives a null field, and no conversion is run.
     */
    fun getArticle() = Article(
            newscode,
            packageCategory,
            category,
            html,
            copyright,
            relatedLinkList,
            shareTitle,
            shareUrl,
            image,
            membershipLimited ?: 0 > 0,
            appLimited ?: 0 > 0,
            ngKeyword ?: 0 > 0,
            clips,
            screenName,
            isExternalContents ?: false,
            prText,
            editor?.getEditor(),
            media?.getMedia())

}
