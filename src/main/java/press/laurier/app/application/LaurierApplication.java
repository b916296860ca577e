/*
 * Starts the app process: after dependency injection, onCreate sets up logging, Twitter,
 * Crashlytics, Adjust, the first-launch initializer, connectivity checking, auto-login and
 * analytics in a fixed order. Logging goes through Timber, and the tree planted here forwards
 * warnings and errors to Crashlytics, so error logs from the later steps reach it. The advertising
 * ID is fetched off the main thread and, once stored in AppPreferences, triggers
 * Analytics.sendUserTime.
 */
package press.laurier.app.application;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import dagger.android.DaggerApplication;

import io.reactivex.Single;

import java.util.concurrent.Callable;

import app.analytics.Analytics;
import app.api.ConnectivityChecker;
import app.article.factory.SessionTracker;
import app.member.login.AuthManager;
import app.prefs.AppPreferences;
import press.laurier.app.R;
import press.laurier.app.application.callback.AdjustLifecycleCallbacks;
import press.laurier.app.application.di.AppComponentImpl;

public class LaurierApplication extends DaggerApplication {
    /**
     * Assigned by LaurierApplicationInjector during injection; it stays null until super.onCreate
     * has run.
     */
    SessionTracker appInitializer;

    @SuppressLint("CheckResult")
    private void loadAdvertisingId() {
        // Reads the ID on an io thread because AdvertisingIdClient blocks, then handles the result
        // on the main thread; the subscription is not kept, so it cannot be cancelled.
        Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext()).getId();
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<String>() {
                    @Override
                    public void accept(String advertisingId) {
                        // The ID is saved before sendUserTime runs; on failure both steps are
                        // skipped and the error only goes to Timber.
                        AppPreferences.getInstance(getApplicationContext()).setQwnText(advertisingId);
                        Analytics.instance.sendUserTime(getApplicationContext());
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        timber.log.Timber.e(throwable);
                    }
                });
    }

    private void initAdjust(){
        String adjustToken = getString(R.string.adjust_token);

        // Always reports to the production environment, whatever the build type.
        AdjustConfig config = new AdjustConfig(this, adjustToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
        Adjust.onCreate(config);
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }

    private void initCrashlytics(){
        com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);
        // Ties crash reports to the install ID that getOrCreateInstallId returns.
        crashlytics.setUserId(AppPreferences.getInstance(this).getOrCreateInstallId());
    }

    private void startInitializer(){
        appInitializer.initFirstLaunch();
    }

    /**
     * Reports warnings and errors to Crashlytics
     */
    private void initLogging(){
        timber.log.Timber.plant(new timber.log.Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                // VERBOSE, DEBUG and INFO are not sent to Crashlytics
                if (priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO) {
                    // A message with no throwable is wrapped in a new Exception so Crashlytics
                    // still records it; with no throwable and an empty message, nothing is sent.
                    if (t == null && !TextUtils.isEmpty(message)) {
                        t = new Exception(message);
                    }

                    if (t != null) {
                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(t);
                    }
                }
            }
        });
    }

    private void initTwitter(){
        TwitterAuthConfig authConfig = new TwitterAuthConfig(getString(R.string.twitter_api_key),
                getString(R.string.twitter_secret_api_key));

        TwitterConfig.Builder builder = new TwitterConfig.Builder(this);
        builder.twitterAuthConfig(authConfig);

        Twitter.initialize(builder.build());
    }

    @Override
    public dagger.android.AndroidInjector<LaurierApplication> applicationInjector() {
        return AppComponentImpl.builder()
                .create(this);
    }

    @Override
    public void onCreate() {
        // super.onCreate runs the dagger.android injection that sets appInitializer, so it must
        // come before startInitializer.
        super.onCreate();
        // Firebase is initialized before initCrashlytics reads the FirebaseCrashlytics instance.
        com.google.firebase.FirebaseApp.initializeApp(this);

        // Planted first so that Timber warnings and errors from the later steps reach Crashlytics.
        initLogging();
        initTwitter();
        initCrashlytics();
        initAdjust();
        startInitializer();

        ConnectivityChecker.getInstance().initialize(this);

        // Invoked after ConnectivityChecker has initialized
        AuthManager.create(getApplicationContext()).autoLogin();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        androidx.multidex.MultiDex.install(this);

        Analytics.instance.initTracker(this);
        // Runs asynchronously and starts after initTracker, so sendUserTime only fires once the
        // tracker has been set up.
        loadAdvertisingId();
        AppPreferences.getInstance(getApplicationContext()).removeExpiredArticles();
    }
}
