/*
 * Pairs one caption with a list of Timeline entries.
 */
package press.laurier.app.instagram.model

data class RelatedItem(val caption: String,
                   val contents: List<Timeline>)
