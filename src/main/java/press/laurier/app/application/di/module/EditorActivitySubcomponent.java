package press.laurier.app.application.di.module;

import press.laurier.app.editor.activity.EditorActivity;

/**
 * Builder must keep the same type argument, EditorActivity, as this.
 */
public interface EditorActivitySubcomponent extends dagger.android.b<EditorActivity> {
    interface Builder extends dagger.android.b.b_2<EditorActivity> {
    }
}
