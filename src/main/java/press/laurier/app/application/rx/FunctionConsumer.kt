/*
 * Routes a Single's outcome to onSuccess or onError on the main thread when its transformer is
 * passed to compose; unlike BaseView's result handling, the throwable itself reaches the callback.
 */
package press.laurier.app.application.rx

import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

interface FunctionConsumer {
    fun onError(error: Throwable)
    fun onSuccess()
    fun <T> applyErrorHandling(): SingleTransformer<T, T> {
        return object : SingleTransformer<T, T> {
            override fun apply(it: Single<T>): Single<T> {
                return it.observeOn(AndroidSchedulers.mainThread())
                        .doOnError(object : Consumer<Throwable> {
                            override fun accept(error: Throwable) {
                                this@FunctionConsumer.onError(error)
                            }
                        })
                        .doOnSuccess(object : Consumer<T> {
                            override fun accept(value: T) {
                                this@FunctionConsumer.onSuccess()
                            }
                        })
            }
        }
    }
}
