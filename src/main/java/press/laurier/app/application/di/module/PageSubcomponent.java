package press.laurier.app.application.di.module;

import app.media.injector.MediaFragment;

/**
 * Builder must keep the same type argument, MediaFragment, as this.
 */
public interface PageSubcomponent extends dagger.android.b<MediaFragment> {
    interface Builder extends dagger.android.b.b_2<MediaFragment> {
    }
}
