/*
 * Gson maps the author, author_url, editor and news keys of a pickup entry, and item turns them
 * into a list item.
 */
package press.laurier.app.editor.model

import com.google.gson.annotations.SerializedName
import press.laurier.app.list.model.News

data class PickupEditorListResponse(
    @SerializedName("author")
    val author: String,

    @SerializedName("author_url")
    val authorUrl: String,

    @SerializedName("editor")
    val editor: EditorResponse,

    @SerializedName("news")
    val news: List<News>
) {
    /**
     * Built anew on each read, using getEditor(author) for the writer. authorUrl is not passed on.
     */
    val item: PickupEditorListItem
        get() = PickupEditorListItem(
            writer = editor.getEditor(author),
            news = news
        )
}
