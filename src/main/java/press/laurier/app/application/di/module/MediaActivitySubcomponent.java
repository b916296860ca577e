/*
 * Injector for MediaActivity, with a nested Builder acting as its AndroidInjector factory.
 */
package press.laurier.app.application.di.module;

import press.laurier.app.media.activity.MediaActivity;

public interface MediaActivitySubcomponent extends dagger.android.AndroidInjector<MediaActivity> {
    interface Builder extends dagger.android.AndroidInjector.Factory<MediaActivity> {
    }
}
