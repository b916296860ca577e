package app.share;

import android.content.Context;
import android.net.Uri;

import app.analytics.AnalyticsTracker;
import d.c.b.d_2;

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
        // A null context does nothing: no tracking happens and no tab opens.
        if (context == null) {
            return;
        }

        // analytics Tracking
        AnalyticsTracker.getInstance(context).trackInternalBrowserLaunch();

        // The launch is tracked before the tab is built, so it is counted even if opening then
        // fails.
        d_2.a builder = new d_2.a();
        builder.d(true);
        builder.e(d.h.e.a.d(context, android.R.color.white));
        d_2 customTab = builder.a();
        customTab.a(context, uri);
    }
}
