package press.laurier.app.media.activity;

import app.deeplink.UriParser;
import app.media.contract.MediaPresenterContract;

/**
 * Static setters that overwrite MediaActivity's uris and presenter fields from outside
 * the activity.
 */
public final class MediaActivityAccessor {

    public static void injectUris(MediaActivity activity, UriParser uriParser) {
        activity.uris = uriParser;
    }

    public static void injectPresenter(MediaActivity activity, MediaPresenterContract presenter) {
        activity.presenter = presenter;
    }
}
