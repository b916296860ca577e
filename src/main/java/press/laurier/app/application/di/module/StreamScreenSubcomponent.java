/*
 * Injector for PickupEditorListFragment, with a nested Builder acting as its AndroidInjector
 * factory.
 */
package press.laurier.app.application.di.module;

import app.di.editor.inject.PickupEditorListFragment;

public interface StreamScreenSubcomponent extends dagger.android.AndroidInjector<PickupEditorListFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<PickupEditorListFragment> {
    }
}
