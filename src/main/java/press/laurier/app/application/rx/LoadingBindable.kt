package press.laurier.app.application.rx

import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * A view that shows progress while a Single runs: showProgress(true) on subscribe, showProgress(false) when it ends.
 */
interface LoadingBindable {
    fun showProgress(show: Boolean)

    fun <T> bindLoading(): SingleTransformer<T, T> = SingleTransformer {
        it.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showProgress(true) }
            .doFinally { showProgress(false) }
    }
}
