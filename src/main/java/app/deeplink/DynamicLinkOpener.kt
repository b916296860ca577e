package app.deeplink

import android.content.Intent
import press.laurier.app.application.injection.Navigator

/**
 * Opens the screen named by the link an intent carries. A link of no known shape opens nothing.
 */
class DynamicLinkOpener(private val resolver: DynamicLinkResolver, private val navigator: Navigator) {

    private val uriParser = UriParser.getInstance()

    suspend fun open(intent: Intent) {
        val uri = resolver.resolve(intent) ?: return
        uriParser.parseArticleId(uri)?.let { return navigator.openArticle(it, false) }
        uriParser.parseEditorParams(uri)?.let { return navigator.openEditor(it.key) }
        uriParser.parseMediaParams(uri)?.let { return navigator.openMedia(it.key) }
        uriParser.parseFortuneId(uri)?.let { return navigator.openFortune(it) }
        uriParser.parseTagId(uri)?.let { return navigator.openTag(it) }
    }
}
