/*
 * Immutable value class holding one post record with its author's profile fields, images, tags, an
 * optional Location and a UsersInPost list; equality and copy cover every constructor property.
 */
package press.laurier.app.instagram.model

/**
 * Counts such as follower_count are kept as strings, only id and liked are Int, and only category,
 * displaydate, location and tags accept null.
 */
data class Instagram(
    val category: Any?,
    val clip_count: String,
    val displaydate: String?,
    val follow_count: String,
    val follower_count: String,
    val full_name: String,
    val id: Int,
    val images: List<String>,
    val is_business: String,
    val items: List<Any>,
    val liked: Int,
    val link: String,
    val location: Location?,
    val media_id: String,
    val postdate: String,
    val profile_icon: String,
    val status: String,
    val tags: List<String>?,
    val text: String,
    val thumb: String,
    val user_id: String,
    val user_name: String,
    val users_in_post: List<UsersInPost>
)
