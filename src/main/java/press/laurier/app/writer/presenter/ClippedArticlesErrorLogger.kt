/*
 * Logs a clipped-articles lookup failure through Timber at error level.
 */
package press.laurier.app.writer.presenter

import timber.log.Timber

object ClippedArticlesErrorLogger {

    @JvmStatic
    fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

}
