/*
 * Gson fills this timeline entry from JSON, using the SerializedName keys, and its overrides
 * supply the fields that WriterTimelineResponse declares. The JSON key "editor" goes into the
 * private writer property, and the author string stays private too. Callers read the editor
 * property, which combines the two into a domain item.
 */
package press.laurier.app.editor.model

import com.google.gson.annotations.SerializedName
import press.laurier.app.writer.model.WriterTimelineResponse

data class EditorTimelineListItemResponse(
    @SerializedName("editor")
    private val writer: EditorResponse,

    @SerializedName("author")
    private val author: String,

    @SerializedName("title")
    override val title: String,

    @SerializedName("image")
    override val image: String,

    @SerializedName("thumb")
    override val thumb: String,

    @SerializedName("category")
    override val category: String,

    @SerializedName("newscode")
    override val newscode: String,

    @SerializedName("newsdate")
    override val newsdate: String,

    @SerializedName("app_limited")
    override val appLimited: Int,

    @SerializedName("membership_limited")
    override val membershipLimited: Int,

    @SerializedName("author_url")
    override val authorUrl: String?,

    @SerializedName("pr")
    override val pr: String?,

    @SerializedName("external_url")
    override val externalUrl: String,

    @SerializedName("date")
    override val date: String,

    @SerializedName("clip_count")
    override val clipCount: String
) : WriterTimelineResponse() {
    /**
     * Builds a new item on every read by resolving the editor through writer.getEditor(author). A
     * positive membershipLimited becomes true, so 1 gives true and 0 gives false.
     */
    val editor: EditorTimelineListItem
        get() = EditorTimelineListItem(
            writer = writer.getEditor(author),
            title = title,
            image = image,
            thumb = thumb,
            category = category,
            newscode = newscode,
            newsdate = newsdate,
            appLimited = appLimited,
            isMembershipLimited = membershipLimited > 0,
            authorUrl = authorUrl,
            pr = pr,
            externalUrl = externalUrl,
            clipCount = clipCount
        )
}
