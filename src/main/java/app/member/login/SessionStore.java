package app.member.login;

import android.content.Context;
import android.text.TextUtils;

import app.prefs.AppPreferences;
import press.laurier.app.member.model.AuthTokenResponse;
import press.laurier.app.member.model.User;

/**
 * Wraps the five session fields in AppPreferences; saveUser and clearCredentials must cover the
 * same set.
 */
public class SessionStore {
    private final AppPreferences store;

    private SessionStore(Context context) {
        this.store = AppPreferences.getInstance(context);
    }

    public static SessionStore create(Context context) {
        return new SessionStore(context);
    }

    boolean matchesLocal(AuthTokenResponse response) {
        // TextUtils.equals treats two nulls as equal, so a value missing on both sides still
        // counts as a match.
        if (!TextUtils.equals(response.getUserId(), this.store.getUserId()) || response.getMembership() != this.store.getMembership() || !TextUtils.equals(response.getMemberClass(), this.store.getMemberClass())) {
            return false;
        }
        return true;
    }

    void clearCredentials() {
        this.store.clearUserId();
        this.store.clearMembership();
        this.store.clearMemberClass();
        this.store.clearAuthToken();
        this.store.clearExpireTime();
    }

    public void saveUser(User sessionUser) {
        this.store.setUserId(sessionUser.getUserId());
        this.store.setMembership(sessionUser.getMembership());
        this.store.setMemberClass(sessionUser.getMemberClass());
        this.store.setAuthToken(sessionUser.getAuthToken());
        this.store.setExpireTime(sessionUser.getExpireTime());
    }
}
