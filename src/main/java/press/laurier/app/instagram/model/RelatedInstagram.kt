/*
 * Pairs one caption with a list of InstagramListItem entries.
 */
package press.laurier.app.instagram.model

import press.laurier.app.list.model.InstagramListItem

data class RelatedInstagram(
    val caption: String,
    val contents: List<InstagramListItem>
)
