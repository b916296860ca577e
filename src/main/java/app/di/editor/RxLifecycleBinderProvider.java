package app.di.editor;

import androidx.lifecycle.e_2;

import press.laurier.app.application.impl.RxLifecycleBinder;

public final class RxLifecycleBinderProvider implements f.a.c<RxLifecycleBinder> {
  /**
   * Returns whatever the module builds from the lifecycle, not one of the arguments.
   */
  public static RxLifecycleBinder provideRxLifecycleBinder(EditorModule instance, e_2 lifecycle) {
    RxLifecycleBinder binder = instance.provideRxLifecycleBinder(lifecycle);
    f.a.f_2.c(binder, "Cannot return null from a non-@Nullable @Provides method");
    return binder;
  }
}
