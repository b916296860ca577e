/*
 * Lifecycle observer that disposes RxJava subscriptions when its owner is destroyed. addDisposable
 * collects them and the ON_DESTROY handler clears them, which only happens once the binder is
 * registered on a Lifecycle.
 */
package press.laurier.app.application.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class RxLifecycleBinder : LifecycleObserver {
    private val stopDisposables = CompositeDisposable()
    private val destroyDisposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        destroyDisposables.add(disposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearAutoDisposablesOnDestroy() {
        // clear() disposes every held subscription but leaves the container usable, so disposables
        // added afterwards are kept rather than disposed at once.
        destroyDisposables.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun clearAutoDisposablesOnStop() {
        stopDisposables.clear()
    }

}
