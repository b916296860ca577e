/*
 * Plain immutable record for one item's listing data; brand and category default to empty strings,
 * while discount, id, name and price may be null.
 */
package press.laurier.app.instagram.model

data class Timeline(
  val brand: String = "",
  val category: String = "",
  val clip_count: String,
  val discount: String?,
  val id: Int?,
  val images: List<String>,
  val name: String?,
  val price: Int?,
  val stock: Int,
  val store: String,
  val text: String,
  val thumb: String,
  val url: String
)
