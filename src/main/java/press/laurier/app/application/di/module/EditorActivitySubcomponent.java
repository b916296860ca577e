/*
 * Injector for EditorActivity, with a nested Builder serving as its AndroidInjector factory.
 */
package press.laurier.app.application.di.module;

import press.laurier.app.editor.activity.EditorActivity;

public interface EditorActivitySubcomponent extends dagger.android.AndroidInjector<EditorActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<EditorActivity> {
    }
}
