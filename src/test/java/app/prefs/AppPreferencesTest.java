/*
 * Checks the read-article history in AppPreferences. Entries more than thirty days old are
 * expected to be dropped, and reading an article again is expected to renew its date so it
 * survives the next expiry pass.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import press.laurier.app.list.model.ReadArticle;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPreferencesTest {

    /**
     * Gives the time that many days before now, formatted as "yyyy-MM-dd HH:mm:ss". For example,
     * days 31 is 31 × 86,400,000 ms before the current time.
     */
    private static String daysAgo(int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
        return format.format(new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)));
    }

    @Test
    public void readHistoryDropsEntriesOlderThanThirtyDays() {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        List<ReadArticle> history = new ArrayList<>();
        // 31 days is just past the thirty-day limit and 29 days is just inside it, so only "old"
        // is expected to go.
        history.add(new ReadArticle("old", daysAgo(31)));
        history.add(new ReadArticle("recent", daysAgo(29)));
        prefs.saveReadArticles(history);
        // The list just read back is passed in, and the asserts expect "today" to be appended
        // after the two saved entries.
        prefs.addReadArticle("today", prefs.getReadArticles());

        prefs.removeExpiredArticles();

        List<ReadArticle> kept = prefs.getReadArticles();
        // Three stored entries become two, and the remaining ones keep their stored order.
        assertEquals(2, kept.size());
        assertEquals("recent", kept.get(0).getNewsCode());
        assertEquals("today", kept.get(1).getNewsCode());
    }

    @Test
    public void reReadingAnArticleRenewsItsDate() {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        List<ReadArticle> history = new ArrayList<>();
        // At 40 days this entry would expire; only the date renewal below keeps it.
        history.add(new ReadArticle("again", daysAgo(40)));
        prefs.saveReadArticles(history);

        List<ReadArticle> stored = prefs.getReadArticles();
        assertTrue(prefs.containsArticle("again", stored));
        // The renewal must come before removeExpiredArticles, or the entry would already be gone.
        prefs.updateArticleDate("again", stored);
        prefs.removeExpiredArticles();

        assertTrue(prefs.containsArticle("again", prefs.getReadArticles()));
    }
}
