/*
 * Logs a pickup save failure's throwable through Timber at error level.
 */
package press.laurier.app.writer.presenter

import timber.log.Timber

object PickupSaveErrorLogger {

    fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

}
