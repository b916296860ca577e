/*
 * Singleton that reads app URIs and pulls values out of their paths. Most parsers accept only the
 * laurierpress scheme with host press.laurier, then require an exact segment count and a first
 * segment naming the route. They return null on any mismatch. Other methods recognise jsnotify
 * URIs with a follow_action or image_loader host, or test for http(s) URLs. No state is held
 * besides the single instance.
 */
package app.deeplink;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import press.laurier.app.analytics.model.AnalyticsEventData;
import press.laurier.app.analytics.model.FirebaseAnalyticsEventData;
import press.laurier.app.editor.model.Editor;
import press.laurier.app.media.model.Media;
import press.laurier.app.uri.model.EditorUriParams;
import press.laurier.app.uri.model.MediaUriParams;

public class UriParser {
    private static final UriParser instance = new UriParser();

    private UriParser() {}

    public static UriParser getInstance() {
        return instance;
    }

    /**
     * Scheme and host must both match exactly; a URI with no scheme or host fails because
     * TextUtils.equals treats null against a literal as unequal.
     */
    private boolean isLaurierScheme(Uri uri) {
        return uri != null
                && TextUtils.equals("laurierpress", uri.getScheme())
                && TextUtils.equals("press.laurier", uri.getHost());
    }

    /**
     * Path: /analytics/{category}/{action}/{label}
     */
    public AnalyticsEventData parseAnalyticsEvent(Uri uri) {
        if (!isLaurierScheme(uri)) {
            return null;
        }

        final List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.isEmpty() || pathSegments.size() != 4 ||
                !TextUtils.equals("analytics", pathSegments.get(0))) {
            return null;
        }

        final String category = pathSegments.get(1);
        final String action = pathSegments.get(2);
        final String label = pathSegments.get(3);
        return new AnalyticsEventData(category, action, label);
    }

    /**
     * Path: /analytics/{category}/{action}/{label}
     */
    public FirebaseAnalyticsEventData parseFirebaseAnalyticsEvent(Uri uri) {
        if (!isLaurierScheme(uri)) {
            return null;
        }

        final List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.isEmpty() || pathSegments.size() != 4 ||
                !TextUtils.equals("analytics", pathSegments.get(0))) {
            return null;
        }

        final String category = pathSegments.get(1);
        final String action = pathSegments.get(2);
        final String label = pathSegments.get(3);
        // Same path as parseAnalyticsEvent, but the result is tagged with the Firebase
        // SELECT_CONTENT event and its last three fields are empty strings.
        return new FirebaseAnalyticsEventData(FirebaseAnalytics.Event.SELECT_CONTENT, category, action, label,
                "", "", "");
    }

    /**
     * Path: /fortune/{newscode}
     */
    public String parseFortuneId(Uri uri) {
        if (!isLaurierScheme(uri)) {
            return null;
        }

        final List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.isEmpty() || pathSegments.size() != 2 ||
                !TextUtils.equals("fortune", pathSegments.get(0))) {
            return null;
        }

        return pathSegments.get(1);
    }

    /**
     * Path: /editor/{type}/{identifier}
     */
    public EditorUriParams parseEditorParams(Uri uri) {
        // uri must not be null, since its segments are read before isLaurierScheme runs.
        final List<String> pathSegments = uri.getPathSegments();
        if (!isLaurierScheme(uri) || pathSegments.isEmpty() || pathSegments.size() != 3 ||
                !TextUtils.equals("editor", pathSegments.get(0))) {
            return null;
        }

        // /editor/{type}/{identifier}: the identifier at index 2 becomes the EditorCode, and the
        // type at index 1 is the key's second argument.
        return new EditorUriParams(new Editor.EditorKey(new Editor.EditorCode(pathSegments.get(2)), pathSegments.get(1)));
    }

    /**
     * Path: /source/{identifier}
     */
    public MediaUriParams parseMediaParams(Uri uri) {
        // uri must not be null here either, for the same reason as in parseEditorParams.
        final List<String> pathSegments = uri.getPathSegments();
        if (!isLaurierScheme(uri) || pathSegments.isEmpty() || pathSegments.size() != 2 ||
                !TextUtils.equals("source", pathSegments.get(0))) {
            return null;
        }

        // The identifier becomes a MediaCode wrapped in a MediaKey.
        return new MediaUriParams(new Media.MediaKey(new Media.MediaCode(pathSegments.get(1))));
    }

    /**
     * Path: /article/{newscode}
     */
    public String parseArticleId(Uri uri) {
        if (!isLaurierScheme(uri)) {
            return null;
        }

        final List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.isEmpty() || pathSegments.size() != 2 ||
                !TextUtils.equals("article", pathSegments.get(0))) {
            return null;
        }

        return pathSegments.get(1);
    }

    /**
     * Path: /share/{type}
     */
    public String parseShareId(Uri uri) {
        if (!isLaurierScheme(uri)) {
            return null;
        }

        final List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.isEmpty() || pathSegments.size() != 2 ||
                !TextUtils.equals("share", pathSegments.get(0))) {
            return null;
        }

        // The second segment is returned as is, with no check against known share types.
        return pathSegments.get(1);
    }

    /**
     * Path: /tag/{code}
     */
    public String parseTagId(Uri uri) {
        if (!isLaurierScheme(uri)) {
            return null;
        }

        final List<String> pathSegments = uri.getPathSegments();
        if (pathSegments.isEmpty() || pathSegments.size() != 2 ||
                !TextUtils.equals("tag", pathSegments.get(0))) {
            return null;
        }

        return pathSegments.get(1);
    }

    public boolean isNetworkUrl(Uri uri) {
        // uri must be non-null; URLUtil.isNetworkUrl is true only for http and https URLs, so a
        // laurierpress URI gives false.
        return URLUtil.isNetworkUrl(uri.toString());
    }

    /**
     * jsnotify://follow_action/?テキスト
     */
    public boolean isFollowAction(Uri uri) {
        // Only scheme and host are checked; path and query are ignored.
        return uri != null &&
                TextUtils.equals("jsnotify", uri.getScheme()) &&
                TextUtils.equals("follow_action", uri.getHost());
    }

    /**
     * jsnotify://follow_action/?テキスト
     */
    public String getJsNotifyQuery(Uri uri) {
        if (!isFollowAction(uri)) {
            return null;
        }
        // getQuery returns the decoded text after the question mark, or null when there is none.
        return uri.getQuery();
    }

    public boolean isImageLoader(Uri uri) {
        // Same test as isFollowAction, but for the image_loader host.
        return uri != null &&
                TextUtils.equals("jsnotify", uri.getScheme()) &&
                TextUtils.equals("image_loader", uri.getHost());
    }
}
