/*
 * Writes the clip contract straight into the fragment's presenter field, so that field must stay
 * visible in this package.
 */
package app.media.injector;

import app.media.contract.ClipMediaContract;

public final class ClipMediaInjector {
    public static void inject(ClipWriterFragment clipWriterFragment, ClipMediaContract clipMediaListPresenter) {
        clipWriterFragment.presenter = clipMediaListPresenter;
    }
}
