package press.laurier.app.media.activity;

import app.deeplink.UriParser;
import app.media.contract.MediaPresenterContract;

/**
 * Static setters that overwrite MediaActivity's uris and presenter fields from outside
 * the activity.
 */
public final class MediaActivityAccessor {

    public static void setSession(MediaActivity activity, UriParser session) {
        activity.uris = session;
    }

    public static void setPlayer(MediaActivity activity, MediaPresenterContract player) {
        activity.presenter = player;
    }
}
