package press.laurier.app.application.di.module;

import press.laurier.app.media.activity.MediaActivity;

/**
 * Builder must keep the same type argument, MediaActivity, as this.
 */
public interface MediaActivitySubcomponent extends dagger.android.b<MediaActivity> {
    interface Builder extends dagger.android.b.b_2<MediaActivity> {
    }
}
