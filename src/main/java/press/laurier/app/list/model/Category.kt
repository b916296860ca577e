/*
 * Maps a tab category key to its ad category: "all" becomes "pickup", and every other string is
 * returned as given.
 */
package press.laurier.app.list.model

/**
 * クライアントカテゴリの値
 */
object Category {

  /**
   * タブカテゴリーの広告用カテゴリの値を取得します。
   */
  @JvmStatic
  fun getAdCategory(category: String): String {
    return when (TabCategory[category]) {
      TabCategory.ALL -> "pickup"
      else -> category
    }
  }
}
