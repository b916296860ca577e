/*
 * Dagger module for EditorActivity: it exposes the activity's Lifecycle, then uses it to register
 * both an RxLifecycleBinder and the EditorPresenter as lifecycle observers before handing them
 * out, and binds the activity itself as EditorDetailView.
 */
package app.di.editor

import androidx.lifecycle.Lifecycle
import app.editor.view.EditorDetailView
import app.editor.view.EditorListView
import dagger.Module
import dagger.Provides
import press.laurier.app.application.impl.RxLifecycleBinder
import press.laurier.app.editor.activity.EditorActivity
import press.laurier.app.editor.presenter.EditorPresenter

@Module
class EditorModule {

  @Provides
  fun provideLifecycle(activity: EditorActivity): Lifecycle = activity.lifecycle

  @Provides
  fun provideRxLifecycleBinder(lifecycle: Lifecycle) : RxLifecycleBinder {
    // With no scope annotation, each request for a binder builds and registers a separate
    // instance.
    val binder = RxLifecycleBinder()
    lifecycle.addObserver(binder)
    return binder
  }

  @Provides
  fun provideView(activity: EditorActivity): EditorDetailView = activity

  @Provides
  fun bindPresenter(presenter: EditorPresenter, lifecycle: Lifecycle) : EditorListView {
    // The presenter observes the activity lifecycle.
    lifecycle.addObserver(presenter)
    return presenter
  }
}
