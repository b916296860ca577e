package press.laurier.app.application.di.module;

import app.di.editor.inject.PickupEditorListFragment;

/**
 * Builder must keep the same type argument, PickupEditorListFragment, as this.
 */
public interface StreamScreenSubcomponent extends dagger.android.b<PickupEditorListFragment> {
    interface Builder extends dagger.android.b.b_2<PickupEditorListFragment> {
    }
}
