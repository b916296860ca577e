/*
 * Carries one timeline entry whose writer is an Editor, binding WriterTimelineListItem's generic
 * parameters to Editor.EditorCode, Editor.EditorKey and Editor; every field overrides a base
 * property and is supplied as a constructor value.
 */
package press.laurier.app.editor.model

import press.laurier.app.writer.model.WriterTimelineListItem

data class EditorTimelineListItem(
    override val writer: Editor,
    override val title: String,
    override val image: String,
    override val thumb: String,
    override val category: String,
    override val newscode: String,
    override val newsdate: String,
    override val appLimited: Int,
    override val isMembershipLimited: Boolean,
    override val authorUrl: String?,
    override val pr: String?,
    override val externalUrl: String,
    override val clipCount: String,
) : WriterTimelineListItem<Editor.EditorCode, Editor.EditorKey, Editor>()
