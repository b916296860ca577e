/*
 * Logs a pickup-list load failure's throwable through Timber at error level.
 */
package press.laurier.app.writer.presenter

import timber.log.Timber

object PickupLoadErrorLogger {

    @JvmStatic
    fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

}
