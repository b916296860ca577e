/*
 * Toggles a loading flag around a Single's lifetime when applyLoading's transformer is passed to
 * compose.
 */
package press.laurier.app.application.rx

import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

interface LoadingAware {
    fun setLoading(isLoading: Boolean)

    /**
     * The doOnSubscribe callback calls setLoading(true) and the doFinally callback calls setLoading(false), both
     * in the same chain.
     */
    fun <T> applyLoading(): SingleTransformer<T, T> {
        return object : SingleTransformer<T, T> {
            override fun apply(it: Single<T>): Single<T> {
                return it.observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(object : Consumer<Disposable> {
                            override fun accept(disposable: Disposable) {
                                setLoading(true)
                            }
                        })
                        .doFinally(object : Action {
                            override fun run() {
                                setLoading(false)
                            }
                        })
            }
        }
    }
}
