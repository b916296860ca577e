/*
 * Shares a title and link through installed social apps, or plain text through the system chooser,
 * using one eagerly created instance. share picks a per-app method from a type string. Each method
 * first checks by package name that the target app is installed and shows a toast if not. It then
 * opens a Facebook share dialog, a LINE URI or a Twitter send intent. Launch failures for LINE and
 * Twitter are logged and reported with a toast.
 */
package app.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.app.ShareCompat;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import press.laurier.app.R;
import timber.log.Timber;

public class SnsShareHelper {

    private static final SnsShareHelper INSTANCE;

    static {
        INSTANCE = new SnsShareHelper();
    }

    /**
     * The package counts as installed when getApplicationInfo finds it; NameNotFoundException
     * means absent and yields false.
     */
    private boolean isAppInstalled(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    private SnsShareHelper() {
    }

    public static SnsShareHelper getInstance() {
        return INSTANCE;
    }

    public void shareText(Activity activity, String title) {
        // Sends only text, through the system chooser, with no installed-app check.
        ShareCompat.IntentBuilder.from(activity)
                .setText(title)
                .setType("text/plain").startChooser();
    }

    public void share(Activity activity, String type, String title, String url) {
        if (activity == null) {
            return ;
        }
        // Matching is exact and case-sensitive; an unknown type reaches default and does nothing.
        switch (type) {
            case "twitter":
                shareToTwitter(activity, title, url);
                break;
            case "line":
                shareToLine(activity, title, url);
                break;
            case "facebook":
                shareToFacebook(activity, title, url);
                break;
            default:
        }
    }

    /**
     * Takes an Activity because ShareDialog.show needs one; the title becomes the quote attached
     * to the link.
     */
    private void shareToFacebook(Activity activity, String title, String url) {
        if (!isAppInstalled(activity, "com.facebook.katana")) {
            Toast.makeText(activity, R.string.share_facebook_no_package, Toast.LENGTH_SHORT).show();
            return;
        }
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        builder.setContentUrl(Uri.parse(url));
        builder.setQuote(title);

        ShareDialog.show(activity, builder.build());
    }

    private void shareToLine(Context context, String title, String url) {
        if (!isAppInstalled(context, "jp.naver.line.android")) {
            Toast.makeText(context, R.string.share_line_no_package, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // Title and URL are joined by a space and percent-encoded as one segment, so title
            // "News" with url "x/y" gives News%20x%2Fy.
            intent.setData(Uri.parse("line://msg/text/"
                    + Uri.encode(title + " " + url)));
            context.startActivity(intent);

        } catch (Exception exception) {
            Timber.e(exception);
            Toast.makeText(context, R.string.share_line_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void shareToTwitter(Context context, String title, String url) {
        if (!isAppInstalled(context, "com.twitter.android")) {
            Toast.makeText(context, R.string.share_twitter_no_package, Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            Intent intent = new Intent();

            intent.setAction(Intent.ACTION_SEND);
            // Pinning the package sends the intent straight to the Twitter app without a chooser;
            // a launch failure is caught below.
            intent.setPackage("com.twitter.android");
            intent.setType("text/plain");
            // Produces title, url, hashtag and handle separated by spaces, so "News" and "x/y"
            // give "News x/y #exampleapp @example_app".
            String message = String.format("%s %s %s %s", title, url, "#exampleapp", "@example_app");
            intent.putExtra(Intent.EXTRA_TEXT, message);

            context.startActivity(intent);
        } catch (Exception exception) {
            Timber.e(exception);
            Toast.makeText(context, R.string.share_twitter_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
