/*
 * Holds a page index and a list index as one value, compared on both fields.
 */
package press.laurier.app.editor.model

data class PageLoadRequest(
    val pageIndex: Int,
    val listIndex: Int
)
