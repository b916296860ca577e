package press.laurier.app.application.di.module;

import app.media.injector.TimelineFragment;

/**
 * Builder must keep the same type argument, TimelineFragment, as this.
 */
public interface DetailScreenSubcomponent extends dagger.android.b<TimelineFragment> {
    interface Builder extends dagger.android.b.b_2<TimelineFragment> {
    }
}
