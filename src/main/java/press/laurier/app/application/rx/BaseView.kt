/*
 * Lets a screen drive its loading and result UI from an Rx Single by passing these default
 * transformers to compose. Each observes on the main thread before its callbacks:
 * applyResultHandling maps the outcome to onLoadSuccess or onLoadError, and applyLoadingState
 * brackets the call with showLoading and hideLoading.
 */
package press.laurier.app.application.rx

import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

interface BaseView {
    fun showLoading()
    fun hideLoading()
    fun onLoadSuccess()
    fun onLoadError()
    fun onNoData()
    fun onResetErrorState()
    fun onNoNetworkError()

    fun <T> applyResultHandling(): SingleTransformer<T, T> {
        return object : SingleTransformer<T, T> {
            override fun apply(it: Single<T>): Single<T> {
                return it.observeOn(AndroidSchedulers.mainThread())
                    .doOnError(object : Consumer<Throwable> {
                        override fun accept(error: Throwable) {
                            this@BaseView.onLoadError()
                        }
                    })
                    .doOnSuccess(object : Consumer<T> {
                        override fun accept(value: T) {
                            this@BaseView.onLoadSuccess()
                        }

                    })
            }
        }
    }

    fun <T> applyLoadingState(): SingleTransformer<T, T> {
        return object : SingleTransformer<T, T> {
            override fun apply(it: Single<T>): Single<T> {
                return it.observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(object : Consumer<Disposable> {
                            override fun accept(disposable: Disposable) {
                                this@BaseView.showLoading()
                            }
                        })
                        .doFinally(object : Action {
                            override fun run() {
                                this@BaseView.hideLoading()
                            }
                        })
            }
        }
    }

}
