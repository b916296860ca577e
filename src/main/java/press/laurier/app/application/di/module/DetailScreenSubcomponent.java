/*
 * Injector for TimelineFragment, with a nested Builder serving as its AndroidInjector factory.
 */
package press.laurier.app.application.di.module;

import app.media.injector.TimelineFragment;

public interface DetailScreenSubcomponent extends dagger.android.AndroidInjector<TimelineFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<TimelineFragment> {
    }
}
