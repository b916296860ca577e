/*
 * Wraps a single User, giving one entry with value-based equality.
 */
package press.laurier.app.instagram.model

data class UsersInPost(val user: User)
