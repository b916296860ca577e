/*
 * Injector for EditorArticlesFragment, with a nested Builder that is its AndroidInjector factory.
 */
package press.laurier.app.application.di.module;

import app.di.editor.inject.EditorArticlesFragment;

public interface FeedFragmentSubcomponent extends dagger.android.AndroidInjector<EditorArticlesFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<EditorArticlesFragment> {
    }
}
