/*
 * Defines the tab categories, each tied to a fixed string key, and finds a category from its key.
 */
package press.laurier.app.list.model

/**
 * 各Tabカテゴリの定義
 */
enum class TabCategory(private val key: String) {
  ALL("all"),
  LOVE("love"),
  FASHION("fashion"),
  BEAUTY("beauty"),
  HAIRSTYLE("hairstyle"),
  LIFESTYLE("lifestyle"),
  CAFE("cafe"),
  TREND("trend"),
  RANKING("rank"),
  EDITOR("editor_follow"),
  MEDIA("media_follow");

  fun getKey(): String {
    return key
  }

  companion object {
    /**
     * Searches all values in order and returns null for an unknown key, so "ranking" finds nothing
     * because RANKING's key is "rank".
     */
    operator fun get(key: String): TabCategory? {
      return values().firstOrNull { it.getKey() == key }
    }
  }

}
