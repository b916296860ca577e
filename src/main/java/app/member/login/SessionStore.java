/*
 * Reads, compares, writes and clears the stored user fields in AppPreferences. saveUser writes
 * five fields, and clearCredentials removes the same five.
 */
package app.member.login;

import android.content.Context;
import android.text.TextUtils;

import app.prefs.AppPreferences;
import press.laurier.app.member.model.AuthTokenResponse;
import press.laurier.app.member.model.User;

public class SessionStore {
    private final AppPreferences store;

    private SessionStore(Context context) {
        this.store = AppPreferences.getInstance(context);
    }

    public static SessionStore create(Context context) {
        return new SessionStore(context);
    }

    /**
     * Returns true only when user id, membership and member class all equal the stored values.
     * TextUtils.equals treats two null strings as equal, and membership is compared with !=.
     */
    boolean matchesLocal(AuthTokenResponse response) {
        if (!TextUtils.equals(response.getUserId(), this.store.getKtsText()) || response.getMembership() != this.store.getNvhInt() || !TextUtils.equals(response.getMemberClass(), this.store.getPdText())) {
            return false;
        }
        return true;
    }

    void clearCredentials() {
        this.store.clearKtsText();
        this.store.clearNvhInt();
        this.store.clearPdText();
        this.store.clearLjrText();
        this.store.clear26Text();
    }

    public void saveUser(User sessionUser) {
        this.store.setKtsText(sessionUser.getUserId());
        this.store.setNvhInt(sessionUser.getMembership());
        this.store.setPdText(sessionUser.getMemberClass());
        this.store.setLjrText(sessionUser.getAuthToken());
        this.store.set26Text(sessionUser.getExpireTime());
    }
}
