/*
 * Injector for ClipWriterFragment, with a nested Builder acting as its AndroidInjector factory.
 */
package press.laurier.app.application.di.module;

import app.media.injector.ClipWriterFragment;

public interface PageFragmentSubcomponent extends dagger.android.AndroidInjector<ClipWriterFragment> {
    interface Builder extends dagger.android.AndroidInjector.Factory<ClipWriterFragment> {
    }
}
