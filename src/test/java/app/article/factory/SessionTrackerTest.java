/*
 * Drives SessionTracker with a clock the test sets by hand, after zeroing the three stored values,
 * and moves the time to either side of the 30-minute limit. It also checks that neither a second
 * initFirstLaunch nor a new session moves the first launch time.
 */
package app.article.factory;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.analytics.AnalyticsTracker;
import app.prefs.AppPreferences;
import app.text.clipboard.Clock;

/** SessionTracker's 30-minute session rule, kept in AppPreferences (count Aes, first launch Mx, last session 78). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionTrackerTest {
    /**
     * This is a field so the anonymous Clock reads its current value on every call; the test
     * advances time by assigning to it.
     */
    private long now = 1_700_000_000_000L;

    @Test
    public void launchWithinThirtyMinutesIsTheSameSessionLaterANewOne() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.setAesInt(0);
        prefs.setMxLong(0L);
        prefs.set78Long(0L);
        SessionTracker tracker = new SessionTracker(prefs, new Clock() {
            @Override
            public long now() {
                return now;
            }
        }, AnalyticsTracker.getInstance(app));
        long start = now;
        long halfHour = TimeUnit.MINUTES.toMillis(30);

        tracker.initFirstLaunch();
        tracker.recordSession();
        // This is 1_700_001_799_999, one millisecond short of 30 minutes after start, so it is
        // still inside the first session.
        now = start + halfHour - 1;
        tracker.initFirstLaunch();
        tracker.recordSession();
        assertEquals(1, tracker.getSessionCount());
        assertEquals(1, prefs.getAesInt());
        // A launch inside the session does not refresh the stored session time, so it still holds
        // start.
        assertEquals(start, prefs.get78Long());

        // At exactly start + 1_800_000 the limit is reached, so this launch counts as session 2.
        now = start + halfHour;
        tracker.recordSession();
        assertEquals(2, prefs.getAesInt());
        assertEquals(now, prefs.get78Long());
        assertEquals(start, prefs.getMxLong());
        assertEquals(start, tracker.getFirstLaunchDate().getTime());
    }
}
