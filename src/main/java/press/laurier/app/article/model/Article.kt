/*
 * Holds one article's content, sharing data, access flags and related links, plus two flags
 * derived once at construction.
 */
package press.laurier.app.article.model

import press.laurier.app.editor.model.Editor
import press.laurier.app.media.model.Media

data class Article(
        val newscode: String?,
        val packageCategory: String,
        val category: String,
        val html: String,
        val copyright: String?,
        val relatedLinkList: List<ArticleRelatedLink>?,
        val shareTitle: String?,
        val shareUrl: String?,
        val image: String?,
        val isMembershipLimited: Boolean,
        val isAppLimited: Boolean,
        val isNgKeyword: Boolean,
        val clips: String?,
        val screenName: String?,
        val isExternalcontents: Boolean,
        val prText: String?,
        val editor: Editor?,
        val media: Media?
) {
        /**
         * True when newscode is null or has length zero.
         */
        val isEmpty = newscode == null || newscode.isEmpty()
        /**
         * True only for a non-null, non-empty prText; a null prText yields false through the
         * elvis.
         */
        val isAd = prText?.isNotEmpty() ?: false
}
