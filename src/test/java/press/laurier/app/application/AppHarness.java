package press.laurier.app.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.data.network.api.StandInApi;
import press.laurier.app.R;
import press.laurier.app.home.activity.HomeActivity;

/**
 * Base class for app-level tests: the app as a user starts it, under Robolectric.
 *
 * Extend it (it carries @RunWith(RobolectricTestRunner.class); keep the default @Config). Before a class's first test
 * the API stand-in (stubs/) runs on 127.0.0.1 and laurier.api.url points at it, so LaurierApplication, which the host
 * creates from the manifest before every test, logs in against it. After every test (and before a class's first) the
 * process-wide state that would carry one test's Application into the next is dropped: AppPreferences and
 * AnalyticsTracker singletons, the default EventBus, Timber's trees, the FirebaseApp instances, the stand-in Twitter and
 * LINE sessions, the Facebook login, ButterKnife's click debounce (a click turns clicks off until the main looper runs
 * again: let it run between two taps). The stand-in server's users and clips live on: create what a test needs.
 *
 * In a test, the main looper runs only when the test lets it ("paused" looper), while the app's network calls run on
 * OkHttp/Rx threads and hand their results back to the main looper:
 *   start(Class) / start(Intent)  build, create, start, resume and show an activity (the Intent names its class), then
 *                                 settle(); returns the activity;
 *   app()                         the LaurierApplication the host created for this test (fresh preferences each test);
 *   link("laurierpress://...")   the VIEW intent a link tap sends to HomeActivity;
 *   push("article_code", c, ...)  the intent a push tap sends to HomeActivity, with the push data as extras;
 *   settle()                      run the main looper until no app thread (OkHttp call, Rx worker) is busy and
 *                                 nothing is queued;
 *   until(condition)              run the main looper until the condition holds (fails after 20 s);
 *   nextStarted()                 the next Intent the app started (null if none; taking it off the list);
 *   follow()                      waits until the app starts an activity, then starts it as start(Intent) does;
 *   started()                     waits until the app starts an activity and returns that Intent (not started);
 *   shownPage(home)               the page the Home tab's category pager shows (its one resumed child fragment);
 *   row(list, position)           scrolls a RecyclerView to a position and returns the row's ViewHolder;
 *   user()                        the user id the app's start logged in (waits for that login);
 *   clipped(type, code)           whether the server holds the logged-in user's clip/follow of that content;
 *   shownTexts(activity)          the texts of the TextViews on screen, in layout order (what a user reads).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {
    private static final long TIMEOUT_MS = 20_000;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInApi.start();
        reset();
    }

    @After
    public void resetApp() throws Exception {
        reset();
        Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    /**
     * Play services read the manifest's com.google.android.gms.version once per class loader and keep it (zzag in
     * play-services-basement 18.1.0). A thread left from an earlier test that reads it while no package is installed
     * keeps 0, and every ad load then throws; so it is read again in each test.
     */
    @Before
    public void rereadPlayServicesVersion() throws Exception {
        Field read = Class.forName("com.google.android.gms.common.internal.zzag").getDeclaredField("zzb");
        read.setAccessible(true);
        read.set(null, false);
    }

    /**
     * Android creates the manifest's providers at process start; the host creates one only when its authority is
     * asked for. facebook-core's FacebookInitProvider (manifest) initialises the Facebook SDK that the login needs.
     */
    @Before
    public void createFacebookInitProvider() {
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "press.laurier.app.FacebookInitProvider");
    }

    protected static LaurierApplication app() {
        return (LaurierApplication) RuntimeEnvironment.getApplication();
    }

    protected static <A extends Activity> A start(Class<A> activity) {
        return start(new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A start(Intent intent) {
        try {
            Class<A> activity = (Class<A>) Class.forName(intent.getComponent().getClassName());
            A started = Robolectric.buildActivity(activity, intent).setup().get();
            settle();
            return started;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri), RuntimeEnvironment.getApplication(), HomeActivity.class);
    }

    protected static Intent push(String... keysAndValues) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        for (int i = 0; i < keysAndValues.length; i += 2) intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        return intent;
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static <A extends Activity> A follow() {
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return start(nextStarted());
    }

    protected static Intent started() {
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }

    protected static Fragment shownPage(FragmentActivity home) {
        Fragment pager = home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            if (page.isResumed()) return page;
        }
        throw new AssertionError("no category page shown");
    }

    protected static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("row " + position + " is not shown");
        return holder;
    }

    /** The user id the app's start logged in, once that login is done. */
    protected static String user() {
        until(() -> !app.prefs.AppPreferences.getInstance(app()).getKtsText().isEmpty());
        return app.prefs.AppPreferences.getInstance(app()).getKtsText();
    }

    /** Whether the server holds the logged-in user's clip (or follow) of that content. */
    protected static boolean clipped(String type, String code) {
        return app.core.data.network.api.ApiClient.getInstance().clipInfoSingle(user(), type, code).blockingGet().hasUserClipInformation();
    }

    protected static void settle() {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = appThreadsBusy() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void until(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
                shadowOf(Looper.getMainLooper()).idle();
                sleep();
            }
        } catch (RuntimeException | AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static List<String> shownTexts(Activity activity) {
        return shownTexts(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    private static List<String> shownTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return texts;
        if (view instanceof TextView && ((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownTexts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    /** An OkHttp call in flight (its thread is renamed to the URL) or an Rx worker not waiting for work. */
    private static boolean appThreadsBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if (name.startsWith("OkHttp http")) return true;
            if (name.startsWith("Rx") && thread.getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void reset() throws Exception {
        clear(app.prefs.AppPreferences.class, "instance");
        clear(app.analytics.AnalyticsTracker.class, "analyticsTracker");
        clear(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        timber.log.Timber.uprootAll();
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        com.twitter.sdk.android.core.TwitterCore.getInstance().getSessionManager().clearActiveSession();
        com.linecorp.linesdk.auth.internal.LineAuthenticationActivity.session = null;
        if (com.facebook.FacebookSdk.isInitialized()) com.facebook.login.LoginManager.getInstance().logOut();
    }

    private static void clear(Class<?> owner, String field) throws Exception {
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}
