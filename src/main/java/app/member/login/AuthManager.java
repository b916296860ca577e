/*
 * Keeps the member session current at startup: autoLogin chooses between a device connect,
 * clearing the session, or a daily token login, based on the stored token, user id and expiry.
 * Network results go to SessionStore, which writes or clears the stored user fields. A daily login
 * that fails or does not match clears the credentials, logs out the stored SNS provider on an io
 * thread, and connects again by install id. The snsType field, set during SNS logout, is read
 * after a successful connect to decide whether to post a ReLoginEvent on EventBus.
 */
package app.member.login;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.login.LoginManager;
import com.linecorp.linesdk.api.LineApiClientBuilder;
import com.twitter.sdk.android.core.TwitterCore;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.api.ConnectivityChecker;
import app.core.data.network.api.ApiClient;
import app.prefs.AppPreferences;

import org.greenrobot.eventbus.EventBus;

import press.laurier.app.R;
import press.laurier.app.application.callback.RetryCallback;
import press.laurier.app.member.model.AuthTokenResponse;
import press.laurier.app.member.model.ConnectRequestBody;
import press.laurier.app.member.model.DailyLoginRequestBody;
import press.laurier.app.member.model.ReLoginEvent;
import press.laurier.app.member.model.User;

import retrofit2.Call;
import retrofit2.Response;
import timber.log.Timber;

public class AuthManager {
    private final Context context;
    /**
     * Written inside logoutSns's background action with the matched provider name, and stays null
     * until a known provider is logged out.
     */
    private String snsType;
    private final AppPreferences preferences;

    private AuthManager(Context context) {
        this.context = context;
        this.preferences = AppPreferences.getInstance(context);
    }

    /**
     * Registers the device by install id; with no connection it only logs a warning and sends
     * nothing, so the stored user is left as it was.
     */
    private void connectUser(String installId) {
        if (!ConnectivityChecker.getInstance().isConnected()) {
            Timber.w("login connect no network");
            return;
        }
        ConnectRequestBody connectRequestBody = new ConnectRequestBody(installId, "android", "2.1.2");
        ApiClient.getInstance().connectUser(connectRequestBody).enqueue(new RetryCallback<User>("API userConnect") {

            @Override
            public void onError(Call<User> call, Throwable throwable) {
                Timber.e(throwable);
            }

            @Override
            public void onSuccess(Call<User> call, Response<User> response) {
                // A response that is not successful is only logged, and the stored user stays
                // untouched.
                if (!response.isSuccessful()) {
                    Timber.w("User connect failed");
                    return;
                }
                User user = response.body();
                SessionStore.create(AuthManager.this.context).saveUser(user);
                // snsType is set only inside logoutSns; while it is null or empty no ReLoginEvent
                // is posted.
                if (!TextUtils.isEmpty(AuthManager.this.snsType)) {
                    EventBus.getDefault().post(new ReLoginEvent(AuthManager.this.snsType));
                }
            }
        });
    }

    /**
     * Returns true only while the current time is before the parsed time. The text must match the
     * pattern and is read in the default time zone; any parse failure gives false.
     */
    private boolean isExpired(String expireTime) {
        Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
        try {
            return now.before(format.parse(expireTime));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Runs the daily login with the stored token; without a network it returns early and leaves
     * the session as it is.
     */
    private void loginLaurier(String authToken) {
        if (!ConnectivityChecker.getInstance().isConnected()) {
            Timber.w("login Laurier no network");
            return;
        }
        DailyLoginRequestBody requestBody = new DailyLoginRequestBody(authToken, "2.1.2");
        ApiClient.getInstance().dailyLogin(requestBody).enqueue(new RetryCallback<AuthTokenResponse>("API loginLaurier") {

            @Override
            public void onError(Call<AuthTokenResponse> call, Throwable throwable) {
                Timber.e(throwable);
            }

            @Override
            public void onSuccess(Call<AuthTokenResponse> call, Response<AuthTokenResponse> response) {
                if (!response.isSuccessful()) {
                    Timber.w("login Laurier failed");
                    // Each of the three rejection paths here ends in clearSession, which wipes the
                    // credentials and then reconnects by install id.
                    AuthManager.this.clearSession();
                    return;
                }
                AuthTokenResponse authTokenResponse = response.body();
                // A token-replace flag in the body is handled like a failure: the session is
                // cleared, not saved.
                if (authTokenResponse.isTokenReplace()) {
                    AuthManager.this.clearSession();
                    return;
                }
                SessionStore ssm = SessionStore.create(AuthManager.this.context);
                // User id, membership and member class from the server must all equal the stored
                // values; any difference clears the session.
                if (!ssm.matchesLocal(authTokenResponse)) {
                    Timber.w("not equal between API and local data");
                    AuthManager.this.clearSession();
                    return;
                }
                // The response is saved, as a User built from it, only when all checks pass.
                ssm.saveUser(new User(authTokenResponse));
            }
        });
    }

    public static AuthManager create(Context context) {
        return new AuthManager(context);
    }

    /**
     * Credentials are cleared first, then SNS logout starts in the background, and the connect
     * request is sent without waiting for the logout to finish.
     */
    private void clearSession() {
        SessionStore.create(this.context).clearCredentials();
        logoutSns(this.preferences.getAumText());
        connectUser(this.preferences.getOrCreateInstallId());
    }

    /**
     * Logs out of the provider named by type on an io thread, then clears the stored aum text on
     * the main thread when done; an empty type does nothing.
     */
    private void logoutSns(final String type) {
        if (!TextUtils.isEmpty(type)) {
            Completable.fromAction(new Action() {

                @Override
                public void run() throws Exception {
                    switch (type) {
                        case "twitter":
                            AuthManager.this.snsType = type;
                            TwitterCore.getInstance().getSessionManager().clearActiveSession();
                            break;
                        case "line":
                            AuthManager.this.snsType = type;
                            new LineApiClientBuilder(AuthManager.this.context, AuthManager.this.context.getString(R.string.line_channel_id)).build().logout();
                            break;
                        case "facebook":
                            AuthManager.this.snsType = type;
                            LoginManager.getInstance().logOut();
                            break;
                        // An unknown name throws, which reaches onError; the error is only logged
                        // and the aum text is kept.
                        default:
                            throw new IllegalArgumentException("SNS type did not match.");
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {

                @Override
                public void onError(Throwable e) {
                    Timber.e(e);
                }

                @Override
                public void onComplete() {
                    AuthManager.this.preferences.clearAumText();
                }

                @Override
                public void onSubscribe(Disposable d) {
                }
            });
        }
    }

    /**
     * Three cases apply. If the stored token or user id is empty, the device connects by install
     * id. If the expiry text is not in the future or cannot be parsed, the session is cleared.
     * Otherwise the daily login runs with the stored token; for example, an expiry one hour ahead
     * leads to loginLaurier.
     */
    public void autoLogin() {
        if (TextUtils.isEmpty(this.preferences.getLjrText()) || TextUtils.isEmpty(this.preferences.getKtsText())) {
            connectUser(this.preferences.getOrCreateInstallId());
        } else if (!isExpired(this.preferences.get26Text())) {
            clearSession();
        } else {
            loginLaurier(this.preferences.getLjrText());
        }
    }
}
