/*
 * Dagger provider helper that asks EditorModule for an RxLifecycleBinder tied to the given
 * Lifecycle, rejecting a null result with NullPointerException.
 */
package app.di.editor;

import dagger.internal.Preconditions;
import androidx.lifecycle.Lifecycle;

import press.laurier.app.application.impl.RxLifecycleBinder;

public final class RxLifecycleBinderProvider {
  public static RxLifecycleBinder provideRxLifecycleBinder(EditorModule instance, Lifecycle lifecycle) {
    RxLifecycleBinder binder = instance.provideRxLifecycleBinder(lifecycle);
    Preconditions.checkNotNull(binder, "Cannot return null from a non-@Nullable @Provides method");
    return binder;
  }
}
