package press.laurier.app.application.di.module;

import app.di.editor.inject.EditorTimelineListFragment;

/**
 * Builder must keep the same type argument, EditorTimelineListFragment, as this.
 */
public interface FeedPagerFragmentSubcomponent extends dagger.android.b<EditorTimelineListFragment> {

    interface Builder extends dagger.android.b.b_2<EditorTimelineListFragment> {
    }
}
