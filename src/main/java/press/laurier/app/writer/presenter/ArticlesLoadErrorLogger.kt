/*
 * Logs an article-load failure's throwable through Timber at error level.
 */
package press.laurier.app.writer.presenter

import timber.log.Timber

object ArticlesLoadErrorLogger {

    @JvmStatic
    fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

}
