package press.laurier.app.application.rx

import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * A view that shows the content when a Single succeeds and the error view when it fails.
 */
interface ErrorBindable {
    fun showContent()
    fun showError(error: Throwable)

    fun <T> bindError(): SingleTransformer<T, T> = SingleTransformer {
        it.observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { showContent() }
            .doOnError { showError(it) }
    }
}
