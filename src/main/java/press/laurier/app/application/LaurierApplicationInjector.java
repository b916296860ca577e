/*
 * Sets the package-private appInitializer field on a LaurierApplication, so injection code outside
 * the class can supply it.
 */
package press.laurier.app.application;

import app.article.factory.SessionTracker;

public final class LaurierApplicationInjector {
    public static void injectInitializer(LaurierApplication target, SessionTracker appInitializer) {
        target.appInitializer = appInitializer;
    }
}
