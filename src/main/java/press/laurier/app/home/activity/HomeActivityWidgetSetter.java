package press.laurier.app.home.activity;

import app.deeplink.DynamicLinkOpener;

/**
 * Assigns HomeActivity's mDynamicLinkOpener field from outside the class.
 */
public final class HomeActivityWidgetSetter {
    public static void setWidget(HomeActivity target, DynamicLinkOpener linker) {
        target.mDynamicLinkOpener = linker;
    }
}
