/*
 * Logs a clipped writer-code lookup failure through Timber at error level.
 */
package press.laurier.app.writer.presenter

import timber.log.Timber

object WriterCodesErrorLogger {

    @JvmStatic
    fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

}
