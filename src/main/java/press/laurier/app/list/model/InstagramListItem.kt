/*
 * Holds one Instagram list entry as an immutable data class; category is the only nullable field,
 * and images and items are lists.
 */
package press.laurier.app.list.model

data class InstagramListItem(
  val category: String?,
  val clip_count: String,
  val displaydate: String,
  val full_name: String,
  val id: Int,
  val images: List<String>,
  val items: List<Any>,
  val liked: Int,
  val media_id: String,
  val profile_icon: String,
  val thumb: String,
  val user_id: String,
  val user_name: String
)
