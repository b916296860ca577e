package press.laurier.app.home.activity;

import app.deeplink.DynamicLinkOpener;

/**
 * Assigns HomeActivity's mDynamicLinkOpener field from outside the class.
 */
public final class HomeActivityWidgetSetter {
    public static void injectDynamicLinkOpener(HomeActivity target, DynamicLinkOpener dynamicLinkOpener) {
        target.mDynamicLinkOpener = dynamicLinkOpener;
    }
}
