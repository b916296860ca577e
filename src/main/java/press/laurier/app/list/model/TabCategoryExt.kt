/*
 * Turns a tab category into its display name by choosing a string resource and resolving it
 * through the given Context, so the text follows the current language setting.
 */
package press.laurier.app.list.model

import android.content.Context

import press.laurier.app.R

/**
 * 現在の言語設定から表示用タブカテゴリ名を算出します。
 */
fun TabCategory.getDisplayName(context: Context): String {
  // The when has no else branch, so adding a TabCategory value without a matching resource here
  // stops compilation.
  return context.getString(when (this) {
    TabCategory.ALL -> R.string.category_all
    TabCategory.LOVE -> R.string.category_love
    TabCategory.FASHION -> R.string.category_fashion
    TabCategory.BEAUTY -> R.string.category_beauty
    TabCategory.HAIRSTYLE -> R.string.category_hairstyle
    TabCategory.LIFESTYLE -> R.string.category_lifestyle
    TabCategory.CAFE -> R.string.category_cafe
    TabCategory.TREND -> R.string.category_trend
    TabCategory.RANKING -> R.string.category_rank
    TabCategory.EDITOR -> R.string.category_editor_follow
    TabCategory.MEDIA -> R.string.category_media_follow
  })
}
