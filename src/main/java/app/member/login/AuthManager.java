package app.member.login;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.login.n;
import com.twitter.sdk.android.core.z;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.api.ConnectivityChecker;
import app.core.data.network.api.ApiClient;
import app.prefs.AppPreferences;

import press.laurier.app.R;
import press.laurier.app.application.callback2.RetryCallback;
import press.laurier.app.member.model.AuthTokenResponse;
import press.laurier.app.member.model.ConnectRequestBody;
import press.laurier.app.member.model.DailyLoginRequestBody;
import press.laurier.app.member.model.ReLoginEvent;
import press.laurier.app.member.model.User;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Restores or renews the session kept in AppPreferences, falling back to a new connection keyed by
 * the install id.
 */
public class AuthManager {
    private final Context context;
    private String snsType;
    private final AppPreferences preferences;

    private AuthManager(Context context) {
        this.context = context;
        this.preferences = AppPreferences.getInstance(context);
    }

    /**
     * Without network this returns at once: nothing is sent and nothing is stored.
     */
    private void connectUser(String installId) {
        if (!ConnectivityChecker.getInstance().isConnected()) {
            m.a.a.b("login connect no network");
            return;
        }
        // Platform and the version "2.1.2" are fixed here; loginLaurier sends the same version.
        ConnectRequestBody connectRequestBody = new ConnectRequestBody(installId, "android", "2.1.2");
        ApiClient.getInstance().connectUser(connectRequestBody).X(new RetryCallback<User>("API userConnect") {

            @Override
            public void onError(Call<User> call, Throwable throwable) {
                m.a.a.c(throwable);
            }

            @Override
            public void onSuccess(Call<User> call, Response<User> response) {
                if (!response.isSuccessful()) {
                    m.a.a.b("User connect failed");
                    return;
                }
                User user = response.body();
                // A successful connect overwrites all five session fields from the returned user.
                SessionStore.create(AuthManager.this.context).saveUser(user);
                // snsType is set only inside connectSns; while it is null or empty no ReLoginEvent
                // is posted.
                if (!TextUtils.isEmpty(AuthManager.this.snsType)) {
                    org.greenrobot.eventbus.c.c().k(new ReLoginEvent(AuthManager.this.snsType));
                }
            }
        });
    }

    /**
     * Returns true while the expire time is still ahead of now; false once it has passed or the
     * text does not parse.
     */
    private boolean isExpired(String expireTime) {
        Date now = new Date();
        // Parsing uses the device's default time zone; a stored time in any other format fails and
        // autoLogin then clears the session.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
        try {
            return now.before(format.parse(expireTime));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Renews the session with the stored token. Every rejection below clears the session, which
     * also starts a new connection.
     */
    private void loginLaurier(String authToken) {
        if (!ConnectivityChecker.getInstance().isConnected()) {
            m.a.a.b("login Laurier no network");
            return;
        }
        DailyLoginRequestBody requestBody = new DailyLoginRequestBody(authToken, "2.1.2");
        ApiClient.getInstance().dailyLogin(requestBody).X(new RetryCallback<AuthTokenResponse>("API loginLaurier") {

            @Override
            public void onError(Call<AuthTokenResponse> call, Throwable throwable) {
                // onError only logs, so the stored session is left as it was.
                m.a.a.c(throwable);
            }

            @Override
            public void onSuccess(Call<AuthTokenResponse> call, Response<AuthTokenResponse> response) {
                // A non-success status is handled like a rejected token: local credentials are
                // dropped.
                if (!response.isSuccessful()) {
                    m.a.a.b("login Laurier failed");
                    AuthManager.this.clearSession();
                    return;
                }
                AuthTokenResponse authTokenResponse = response.body();
                // A replaced token discards local data instead of updating it.
                if (authTokenResponse.isTokenReplace()) {
                    AuthManager.this.clearSession();
                    return;
                }
                SessionStore ssm = SessionStore.create(AuthManager.this.context);
                // User id, membership and member class must all equal the stored values, or the
                // session is cleared.
                if (!ssm.matchesLocal(authTokenResponse)) {
                    m.a.a.b("not equal between API and local data");
                    AuthManager.this.clearSession();
                    return;
                }
                // The only path that refreshes stored credentials from this response.
                ssm.saveUser(new User(authTokenResponse));
            }
        });
    }

    /**
     * Each call makes a new instance, so an snsType recorded by one instance is never seen by
     * another.
     */
    public static AuthManager create(Context context) {
        return new AuthManager(context);
    }

    /**
     * Credentials are wiped before connectUser starts, so this clear cannot erase the user that
     * the new connection saves.
     */
    private void clearSession() {
        SessionStore.create(this.context).clearCredentials();
        connectSns(this.preferences.getSnsType());
        connectUser(this.preferences.getOrCreateInstallId());
    }

    /**
     * A null or empty type does nothing. Known types record snsType before their provider call, so
     * it stays set even if that call throws; any other value throws IllegalArgumentException.
     */
    private void connectSns(final String type) {
        if (!TextUtils.isEmpty(type)) {
            g.b.b.b(new g.b.r.a() {

                @Override
                public void run() throws Exception {
                    switch (type) {
                        case "twitter":
                            AuthManager.this.snsType = type;
                            z.g().h().b();
                            break;
                        case "line":
                            AuthManager.this.snsType = type;
                            new e.d.b.i.b(AuthManager.this.context, AuthManager.this.context.getString(R.string.line_channel_id)).a().c();
                            break;
                        case "facebook":
                            AuthManager.this.snsType = type;
                            n.e().m();
                            break;
                        default:
                            throw new IllegalArgumentException("SNS type did not match.");
                    }
                }
            }).h(g.b.v.a.c()).c(g.b.p.b.a.a()).a(new g.b.c() {

                @Override
                public void a(Throwable e) {
                    m.a.a.c(e);
                }

                @Override
                public void b() {
                    // The stored SNS type is cleared only in this no-argument handler; the
                    // Throwable handler just logs.
                    AuthManager.this.preferences.clearSnsType();
                }

                @Override
                public void c(g.b.q.b d) {
                }
            });
        }
    }

    /**
     * Missing token or user id starts a fresh connect; an expire time that has passed or does not
     * parse clears the session; otherwise the stored token is used for a daily login.
     */
    public void autoLogin() {
        if (TextUtils.isEmpty(this.preferences.getAuthToken()) || TextUtils.isEmpty(this.preferences.getUserId())) {
            connectUser(this.preferences.getOrCreateInstallId());
        } else if (!isExpired(this.preferences.getExpireTime())) {
            clearSession();
        } else {
            loginLaurier(this.preferences.getAuthToken());
        }
    }
}
