/*
 * Drives a real HomeActivity through the category ViewPager and checks the editor and media tabs
 * by reading the rows of the tab's RecyclerView. The editor test follows an editor through
 * ApiClient before the tab is shown. It then checks the row order, the members-only gate (a
 * LoginDialogFragment opens and no activity starts) and the extras of the screens that rows open.
 * The media test starts with nothing followed, so the tab first hosts a PickupFragment in
 * article_list_container. It follows a media from the pickup, then leaves the tab and comes back,
 * and the article list replaces the pickup.
 */
package press.laurier.app.writer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.core.data.network.api.ApiClient;
import app.media.injector.PickupFragment;
import app.prefs.AppPreferences;
import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.article.activity.ArticleActivity;
import press.laurier.app.editor.model.Editor;
import press.laurier.app.home.activity.HomeActivity;
import press.laurier.app.list.model.TabCategory;

/** The Home pager's editor and media tabs: the articles of the followed writers, or the pickup when there are none. */
public class WriterTimelineFragmentTest extends AppHarness {

    @Test
    public void editorTabListsTheFollowedEditorsArticlesNewestFirstAndOpensThemAndTheEditor() {
        HomeActivity home = start(HomeActivity.class);
        // blockingGet waits for the clip to finish, so the editor is followed before the tab is
        // paged to.
        ApiClient.getInstance().addClipSingle(user(), "editor", "e01").blockingGet(); // n029, n015 (members-only), n001
        Fragment tab = tab(home, TabCategory.EDITOR);
        RecyclerView list = tab.getView().findViewById(R.id.article_list);
        // The timeline loads asynchronously, so the test waits for the three articles of e01
        // before reading rows.
        until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("2025-05-29 08:00:00", "2025-05-15 08:00:00", "2025-05-01 08:00:00"), dates(list));

        // Row 1 is the middle date, the members-only n015, so for a non-member the tap must open
        // the login dialog in the tab's child fragments instead of an article.
        row(list, 1).itemView.performClick();
        settle();
        assertNotNull(tab.getChildFragmentManager().findFragmentByTag("LoginDialogFragment"));
        assertNull(nextStarted());
        // Row 0 is the newest article, n029, which is not gated, so ArticleActivity starts with
        // its newscode.
        row(list, 0).itemView.performClick();
        assertEquals("n029", started().getStringExtra(ArticleActivity.EXTRA_NEWSCODE));
        row(list, 0).itemView.findViewById(R.id.profile_container).performClick();
        assertEquals(new Editor.EditorKey(new Editor.EditorCode("e01"), "love"), started().getSerializableExtra("key"));
    }

    @Test
    public void mediaTabShowsThePickupUntilAMediaIsFollowedThenItsArticlesWithTheMembersOnlyGate() {
        HomeActivity home = start(HomeActivity.class);
        Fragment tab = tab(home, TabCategory.MEDIA);
        until(() -> tab.getChildFragmentManager().findFragmentById(R.id.article_list_container) instanceof PickupFragment);
        Fragment pickup = tab.getChildFragmentManager().findFragmentById(R.id.article_list_container);
        RecyclerView pickups = pickup.getView().findViewById(R.id.pickup_writer_list_view);
        until(() -> pickups.getAdapter().getItemCount() > 0);
        // The first pickup row's follow button clips that media, and the wait below holds until
        // the clip is recorded.
        row(pickups, 0).itemView.findViewById(R.id.writer_follow).performClick(); // s01: n036 ... n009 (members-only), n008
        until(() -> clipped("source", "s01"));
        RecyclerView.ViewHolder reused = row(pickups, 0);
        // Binding position 2 into the holder that showed s01 checks reuse: slots 3 and 4 must be
        // left without an image, and tapping them must start nothing.
        pickups.getAdapter().bindViewHolder(reused, 2); // s03, two news, in the row that showed s01's three
        for (int slot : new int[] {R.id.writer_news_img_3, R.id.writer_news_img_4}) {
            ImageView image = reused.itemView.findViewById(slot);
            assertNull(image.getDrawable());
            image.performClick();
        }
        assertNull(nextStarted());

        // swipe is relative to the current page, so -1 then +1 leaves the media tab and returns to
        // it.
        swipe(home, -1);
        swipe(home, +1); // back on the tab, the pickup gives way to the followed media's articles
        RecyclerView list = tab.getView().findViewById(R.id.article_list);
        // Seven rows and an empty container mean the pickup fragment was removed and s01's
        // articles were loaded.
        until(() -> list.getAdapter().getItemCount() == 7
                && tab.getChildFragmentManager().findFragmentById(R.id.article_list_container) == null);
        // Row 5 is n009 in s01's list, newest first, and it is members-only.
        row(list, 5).itemView.performClick();
        settle();
        assertNotNull(tab.getChildFragmentManager().findFragmentByTag("LoginDialogFragment"));
        assertNull(nextStarted());
        AppPreferences.getInstance(app()).setNvhInt(1); // a member
        // With the member preference set, the same row now opens the article instead of the
        // dialog.
        row(list, 5).itemView.performClick();
        assertEquals("n009", started().getStringExtra(ArticleActivity.EXTRA_NEWSCODE));
    }

    /** Pages the Home tab's category pager from its first tab to the category's. */
    private static Fragment tab(HomeActivity home, TabCategory category) {
        // The ordinal is used as a page offset, so this relies on the pager being on page 0 and on
        // TabCategory's order matching the pages.
        return swipe(home, category.ordinal());
    }

    private static Fragment swipe(HomeActivity home, int pages) {
        ViewPager pager = home.findViewById(R.id.list_viewpager);
        // Passing false switches pages without smooth scrolling, so the new page is selected at
        // once.
        pager.setCurrentItem(pager.getCurrentItem() + pages, false);
        settle();
        return shownPage(home);
    }

    /**
     * Reads each row's profile_date text in adapter order, which lets the test compare the list's
     * sort order with plain strings.
     */
    private static List<String> dates(RecyclerView list) {
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i).itemView;
            dates.add(((TextView) row.findViewById(R.id.profile_date)).getText().toString());
        }
        return dates;
    }
}
