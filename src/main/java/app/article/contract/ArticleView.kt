/*
 * Article screen contract that exposes the article id and accepts favorite and clip state.
 */
package app.article.contract

import app.article.base.PageView

interface ArticleView : PageView {
    fun getArticleId(): String
    fun setFavorite(favorite: Boolean)
    fun changeClip(clipped: Boolean, userId: String)
}
