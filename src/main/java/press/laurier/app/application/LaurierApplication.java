package press.laurier.app.application;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.e_2;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.twitter.sdk.android.core.t;
import com.twitter.sdk.android.core.v;
import com.twitter.sdk.android.core.x;

import dagger.android.c;

import g.b.l_2;

import java.util.concurrent.Callable;

import app.analytics2.Analytics;
import app.api.ConnectivityChecker;
import app.article.factory.SessionTracker;
import app.member.login.AuthManager;
import app.prefs.AppPreferences;
import press.laurier.app.R;
import press.laurier.app.application.callback.AdjustLifecycleCallbacks;
import press.laurier.app.application.di.AppComponentImpl;

/**
 * appInitializer stays null until LaurierApplicationInjector sets it. onCreate dereferences it
 * through startInitializer, so it must be set first.
 */
public class LaurierApplication extends c {
    SessionTracker appInitializer;

    @SuppressLint("CheckResult")
    private void loadAdvertisingId() {
        // getAdvertisingIdInfo must not run on the main thread, so the lookup is deferred inside
        // this Callable.
        l_2.i(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext()).getId();
            }
        })
                .o(g.b.v.a.a())
                .l(g.b.p.b.a.a())
                .m(new g.b.r.c<String>() {
                    @Override
                    public void i(String advertisingId) {
                        // The id is saved before sendUserTime is called; keep this order.
                        AppPreferences.getInstance(getApplicationContext()).setAdvertisingId(advertisingId);
                        Analytics.instance.sendUserTime(getApplicationContext());
                    }
                }, new g.b.r.c<Throwable>() {
                    @Override
                    public void i(Throwable throwable) {
                        // On failure no id is saved and sendUserTime is not called.
                        m.a.a.c(throwable);
                    }
                });
    }

    private void initAdjust(){
        String adjustToken = getString(R.string.adjust_token);

        // Always the production environment, whatever the build type.
        AdjustConfig config = new AdjustConfig(this, adjustToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
        Adjust.onCreate(config);
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }

    private void initCrashlytics(){
        com.google.firebase.crashlytics.c crashlytics = com.google.firebase.crashlytics.c.a();
        crashlytics.d(true);
        crashlytics.e(AppPreferences.getInstance(this).getOrCreateInstallId());
    }

    private void startInitializer(){
        appInitializer.initFirstLaunch();
    }

    /**
     * Reports warnings and errors to Crashlytics
     */
    private void initLogging(){
        m.a.a.e(new m.a.a.b() {
            @Override
            protected void j(int priority, String tag, String message, Throwable t) {
                // VERBOSE, DEBUG and INFO are not sent to Crashlytics
                if (priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO) {
                    // A message with no throwable is wrapped, so a Log.WARN with message "timeout"
                    // is sent as Exception("timeout").
                    if (t == null && !TextUtils.isEmpty(message)) {
                        t = new Exception(message);
                    }

                    // An empty message with no throwable sends nothing. ASSERT passes the priority
                    // check like WARN and ERROR.
                    if (t != null) {
                        com.google.firebase.crashlytics.c.a().c(t);
                    }
                }
            }
        });
    }

    private void initTwitter(){
        // Key and secret are read from string resources, in that order.
        v authConfig = new v(getString(R.string.twitter_api_key),
                getString(R.string.twitter_secret_api_key));

        x.b builder = new x.b(this);
        builder.b(authConfig);

        t.i(builder.a());
    }

    @Override
    public dagger.android.b<LaurierApplication> a() {
        return AppComponentImpl.builder()
                .a(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.google.firebase.c.m(this);

        initLogging();
        initTwitter();
        initCrashlytics();
        initAdjust();
        // Needs appInitializer already set by LaurierApplicationInjector, or this throws
        // NullPointerException.
        startInitializer();

        ConnectivityChecker.getInstance().initialize(this);

        // Invoked after ConnectivityChecker has initialized
        AuthManager.create(getApplicationContext()).autoLogin();

        e_2.A(true);
        d.q.a.l(this);

        Analytics.instance.initTracker(this);
        // Runs after initTracker, since the success path calls Analytics.instance.sendUserTime.
        loadAdvertisingId();
        AppPreferences.getInstance(getApplicationContext()).removeExpiredArticles();
    }
}
