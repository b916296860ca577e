/*
 * Each test saves a freshly connected user as the session, with an expire time it chooses, runs
 * autoLogin and then waits on the stored preferences. As the assertions compare them, Kts holds
 * the user id, Ljr the token and 26 the expire time. A kept session shows up as the same id and
 * token with a changed expire time. A reset shows up as a different, non-empty user id.
 */
package app.member.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;

import app.core.data.network.api.ApiClient;
import app.prefs.AppPreferences;
import press.laurier.app.application.AppHarness;
import press.laurier.app.member.model.ConnectRequestBody;
import press.laurier.app.member.model.User;

/**
 * AuthManager.autoLogin's rules against the API stand-in: a passed or unparsable expire time, a daily login the server
 * refuses or one whose user differs from the stored one resets the session.
 */
public class AuthManagerTest extends AppHarness {
    private AppPreferences prefs;

    /** Lets the app's own start log in first, so that its answer does not overwrite the session a test stores. */
    @Before
    public void setUp() {
        user();
        settle();
        prefs = AppPreferences.getInstance(app());
    }

    private User storedUser(String installId, String expireTime) throws Exception {
        User user = ApiClient.getInstance().connectUser(new ConnectRequestBody(installId, "android", "2.1.2")).execute().body();
        // The user is saved through SessionStore, and its expire time is then overwritten with the
        // test's value.
        SessionStore.create(app()).saveUser(user);
        prefs.set26Text(expireTime);
        return user;
    }

    private static String inMinutes(long minutes) {
        // Formats as yyyy-MM-dd HH:mm:ss in the default time zone, so -1 gives a time one minute
        // ago and 60 a time one hour ahead.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN)
                .format(new Date(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(minutes)));
    }

    @Test
    public void validExpireTimeKeepsTheSessionAndRenewsIt() throws Exception {
        String expire = inMinutes(60);
        User user = storedUser("install-valid", expire);

        AuthManager.create(app()).autoLogin();

        until(() -> !expire.equals(prefs.get26Text()));
        // Renewal must keep the same user id and token as the stored user.
        assertEquals(user.getUserId(), prefs.getKtsText());
        assertEquals(user.getAuthToken(), prefs.getLjrText());
    }

    @Test
    public void expiredOrUnparsableExpireTimeResetsTheSession() throws Exception {
        // Both a time one minute in the past and text that cannot be parsed must reset the
        // session.
        for (String expire : new String[]{inMinutes(-1), "not a time"}) {
            User user = storedUser("install-expired", expire);

            AuthManager.create(app()).autoLogin();

            // The wait accepts only a non-empty id that differs from the stored user's, so an
            // empty id on its own does not count as a reset.
            until(() -> !prefs.getKtsText().isEmpty() && !user.getUserId().equals(prefs.getKtsText()));
            // The new session's token must differ from the old one as well.
            assertNotEquals(user.getAuthToken(), prefs.getLjrText());
        }
    }

    @Test
    public void dailyLoginRefusedOrDisagreeingWithTheStoredSessionResetsIt() throws Exception {
        // In the first round the server refuses the login. In the second the token stays valid,
        // but Nvh holds a value one above the user's membership, for example 1 where the server
        // has 0.
        for (boolean refused : new boolean[]{true, false}) {
            User user = storedUser("install-daily", inMinutes(60));
            // For the refused case, the stored token is replaced with one the server does not
            // know.
            if (refused) prefs.setLjrText("no-such-token");
            else prefs.setNvhInt(user.getMembership() + 1);

            AuthManager.create(app()).autoLogin();

            // In both rounds the stored session must be replaced by a different user.
            until(() -> !prefs.getKtsText().isEmpty() && !user.getUserId().equals(prefs.getKtsText()));
        }
    }
}
