/*
 * Single-method callback that hands a result of type T to its receiver.
 */
package press.laurier.app.application.callback

interface ResultCallback<T> {
    fun deliver(result: T)
}
