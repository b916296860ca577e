/*
 * Holds a named place whose latitude and longitude are kept as strings.
 */
package press.laurier.app.instagram.model

data class Location(
        val id: String,
        val latitude: String,
        val longitude: String,
        val name: String
)
