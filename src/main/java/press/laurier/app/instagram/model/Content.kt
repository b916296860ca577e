/*
 * Holds one content entry as a data class, so equality, hashCode, toString and copy come from all
 * thirteen constructor properties, including the nullable-element items list.
 */
package press.laurier.app.instagram.model

data class Content(val category: String,
                   val clip_count: String,
                   val displaydate: String,
                   val full_name: String,
                   val id: Int,
                   val images: List<String>,
                   val items: List<Any?>,
                   val liked: Int,
                   val media_id: String,
                   val profile_icon: String,
                   val thumb: String,
                   val user_id: String,
                   val user_name: String)
