/*
 * Holds one editor's profile: the identity fields override Writer members, and the nullable
 * accounts and site decide which link buttons the editor screen shows.
 */
package press.laurier.app.editor.model

import press.laurier.app.writer.model.Writer

data class Editor(
    override val code: EditorCode,
    override val name: String,
    override val image: String?,
    override val clipCount: String,
    val category: String,
    val nameKana: String?,
    val description: String?,
    val background: String?,
    val twitter: Account?,
    val instagram: Account?,
    val line: Account?,
    val web: Site?
) : Writer<Editor.EditorCode, Editor.EditorKey>() {

  /**
   * Built from code and category, so two editors with equal code but different category get
   * unequal keys.
   */
  override val key: EditorKey = EditorKey(code, category)

  data class EditorCode(
      override val value: String
  ) : Writer.WriterCode()

  data class EditorKey(
      override val code: EditorCode,
      val category: String
  ) : Writer.WriterKey<EditorCode>()

  data class Account(
      val account: String,
      val url: String,
      val schema: String
  )

  data class Site(
      val name: String,
      val url: String
  )
}
