/*
 * Injector for MediaFragment, whose nested Builder is its AndroidInjector factory.
 */
package press.laurier.app.application.di.module;

import app.media.injector.MediaFragment;

public interface PageSubcomponent extends dagger.android.AndroidInjector<MediaFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<MediaFragment> {
    }
}
