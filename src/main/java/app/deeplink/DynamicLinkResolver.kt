package app.deeplink

import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Finds the link an intent carries: the deep link of a Firebase dynamic link, or else the
 * intent's own data URI (a laurierpress:// link).
 */
class DynamicLinkResolver(private val dynamicLinks: FirebaseDynamicLinks) {

    suspend fun resolve(intent: Intent): Uri? {
        val link = try {
            dynamicLinks.getDynamicLink(intent).await()?.link
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        return link ?: intent.data
    }
}
