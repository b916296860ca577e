package app.media.di;

import app.media.contract.ClipMediaViewContract;
import app.media.injector.ClipWriterFragment;

public final class ClipMediaPresenterProvider implements f.a.c<ClipMediaViewContract> {
    /**
     * The fragment itself is returned as the view contract; the module call's result is not kept.
     */
    public static ClipMediaViewContract provide(ClipMediaModule clipMediaModule, ClipWriterFragment clipWriterFragment) {
        clipMediaModule.provideView(clipWriterFragment);
        f.a.f_2.c(clipWriterFragment, "Cannot return null from a non-@Nullable @Provides method");
        return clipWriterFragment;
    }
}
