/*
 * Injector for EditorTimelineListFragment, with a nested Builder that is its AndroidInjector
 * factory.
 */
package press.laurier.app.application.di.module;

import app.di.editor.inject.EditorTimelineListFragment;

public interface FeedPagerFragmentSubcomponent extends dagger.android.AndroidInjector<EditorTimelineListFragment> {

    interface Builder extends dagger.android.AndroidInjector.Factory<EditorTimelineListFragment> {
    }
}
