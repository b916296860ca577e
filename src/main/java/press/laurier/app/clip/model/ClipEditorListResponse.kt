/*
 * Maps one editor clip entry from the JSON API response, using Gson field names, into a
 * ClipEditorListItem, which is built anew on each read of item.
 */
package press.laurier.app.clip.model

import com.google.gson.annotations.SerializedName
import press.laurier.app.editor.model.Editor
import press.laurier.app.editor.model.EditorResponse

data class ClipEditorListResponse(
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("content_enabled")
    val contentEnabled: Int,
    @SerializedName("last_published_time")
    val lastPublishedTime: String?,
    @SerializedName("author")
    val editorCode: String,
    @SerializedName("author_url")
    val editorUrl: String,
    @SerializedName("editor")
    val editor: EditorResponse,
) {
    /**
     * Computed on each access by asking the nested editor response to build an Editor for the
     * author code, so the author and editor fields meet only here.
     */
    private val resolvedEditor: Editor
        get() = editor.getEditor(editorCode)

    // The API sends the enabled flag as a number; any positive value means enabled.
    val item: ClipEditorListItem
        get() =
            ClipEditorListItem(
                writer = resolvedEditor,
                contentType = contentType,
                isContentEnabled = contentEnabled > 0,
                lastPublishedTime = lastPublishedTime
            )
}
