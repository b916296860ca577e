package app.member.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ConnectivityChecker;
import app.core.data.network.api.ApiClient;
import app.core.data.network.api.StandInApi;
import app.prefs.AppPreferences;
import press.laurier.app.member.model.ConnectRequestBody;
import press.laurier.app.member.model.User;

/**
 * AuthManager.autoLogin's rules against the API stand-in: a passed or unparsable expire time, a daily login the server
 * refuses or one whose user differs from the stored one resets the session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthManagerTest {
    private Application app;
    private AppPreferences prefs;

    @Before
    public void setUp() {
        StandInApi.start();
        app = RuntimeEnvironment.getApplication();
        ConnectivityChecker.getInstance().initialize(app);
        prefs = AppPreferences.getInstance(app);
        prefs.clearAumText();
    }

    private User storedUser(String installId, String expireTime) throws Exception {
        User user = ApiClient.getInstance().connectUser(new ConnectRequestBody(installId, "android", "2.1.2")).execute().body();
        SessionStore.create(app).saveUser(user);
        prefs.set26Text(expireTime);
        return user;
    }

    private static String inMinutes(long minutes) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN)
                .format(new Date(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(minutes)));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void validExpireTimeKeepsTheSessionAndRenewsIt() throws Exception {
        String expire = inMinutes(60);
        User user = storedUser("install-valid", expire);

        AuthManager.create(app).autoLogin();

        await(() -> !expire.equals(prefs.get26Text()));
        assertEquals(user.getUserId(), prefs.getKtsText());
        assertEquals(user.getAuthToken(), prefs.getLjrText());
    }

    @Test
    public void expiredOrUnparsableExpireTimeResetsTheSession() throws Exception {
        for (String expire : new String[]{inMinutes(-1), "not a time"}) {
            User user = storedUser("install-expired", expire);

            AuthManager.create(app).autoLogin();

            await(() -> !prefs.getKtsText().isEmpty() && !user.getUserId().equals(prefs.getKtsText()));
            assertNotEquals(user.getAuthToken(), prefs.getLjrText());
        }
    }

    @Test
    public void dailyLoginRefusedOrDisagreeingWithTheStoredSessionResetsIt() throws Exception {
        for (boolean refused : new boolean[]{true, false}) {
            User user = storedUser("install-daily", inMinutes(60));
            if (refused) prefs.setLjrText("no-such-token");
            else prefs.setNvhInt(user.getMembership() + 1);

            AuthManager.create(app).autoLogin();

            await(() -> !prefs.getKtsText().isEmpty() && !user.getUserId().equals(prefs.getKtsText()));
        }
    }
}
