package press.laurier.app.application.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import g.b.q.a
import g.b.q.b

/**
 * Lifecycle observer that holds disposables for the owner's stop and destroy events.
 */
class RxLifecycleBinder : LifecycleObserver {
    private val stopDisposables = a()
    private val destroyDisposables = a()

    /**
     * Goes into destroyDisposables only, so it is handled at ON_DESTROY and not at ON_STOP.
     */
    fun addDisposable(disposable: b) {
        destroyDisposables.c(disposable)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearAutoDisposablesOnDestroy() {
        destroyDisposables.d()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun clearAutoDisposablesOnStop() {
        stopDisposables.d()
    }

}
