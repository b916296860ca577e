/*
 * Injector for ClipEditorListFragment, whose nested Builder extends AndroidInjector.Factory to
 * create the injector.
 */
package press.laurier.app.application.di.module;

import press.laurier.app.clip.fragment.ClipEditorListFragment;

public interface ClipFragmentSubcomponent extends dagger.android.AndroidInjector<ClipEditorListFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ClipEditorListFragment> {
    }
}
