/*
 * Immutable holder for one username, compared by value.
 */
package press.laurier.app.instagram.model

data class User(val username: String)
