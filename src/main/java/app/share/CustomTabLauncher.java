/*
 * Opens a URI in a custom tab that shows the page title and a white toolbar, after logging an
 * internal-browser launch through AnalyticsTracker. A null context returns early, with no event
 * logged and no tab opened.
 */
package app.share;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import app.analytics.AnalyticsTracker;

/**
 * カスタムタブ起動
 */
public class CustomTabLauncher {

    public CustomTabLauncher() {
    }

    public static CustomTabLauncher create() {
        return new CustomTabLauncher();
    }

    /**
     * カスタムタブを開く
     *
     * @param context context
     * @param uri     uri
     */
    public void openCustomTab(Context context, Uri uri) {
        if (context == null) {
            return;
        }

        // analytics Tracking
        AnalyticsTracker.getInstance(context).trackInternalBrowserLaunch();

        // The launch is logged before the tab is built, so it is recorded even if launchUrl fails.
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setShowTitle(true);
        builder.setToolbarColor(ContextCompat.getColor(context, android.R.color.white));
        builder.build().launchUrl(context, uri);
    }
}
