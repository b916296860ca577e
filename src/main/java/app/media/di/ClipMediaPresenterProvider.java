package app.media.di;

import dagger.internal.Preconditions;
import app.media.contract.ClipMediaViewContract;
import app.media.injector.ClipWriterFragment;

public final class ClipMediaPresenterProvider {
    /**
     * The fragment itself is returned as the view contract; the module call's result is not kept.
     */
    public static ClipMediaViewContract provide(ClipMediaModule clipMediaModule, ClipWriterFragment clipWriterFragment) {
        clipMediaModule.provideView(clipWriterFragment);
        Preconditions.checkNotNull(clipWriterFragment, "Cannot return null from a non-@Nullable @Provides method");
        return clipWriterFragment;
    }
}
