package press.laurier.app.clip.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.core.data.network.api.ApiClient;
import app.di.editor.inject.PickupEditorListFragment;
import app.media.injector.ClipWriterFragment;
import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.article.activity.ArticleActivity;
import press.laurier.app.clip.model.ClipArticleListItem;
import press.laurier.app.editor.model.Editor;
import press.laurier.app.home.activity.HomeActivity;
import press.laurier.app.media.model.Media;

/** The Clip tab of the bottom bar: the clipped articles, the followed editors and media, the pickups in their place. */
public class ClipListPagerFragmentTest extends AppHarness {

    @Test
    public void clipTabPagesTheArticlesTheEditorsAndTheMedia() {
        HomeActivity home = start(HomeActivity.class);
        ViewPager pager = clipTab(home);

        // Pages are visited out of order to show that each position maps to its own fragment.
        assertTrue(page(home, pager, 0) instanceof ClipListFragment);
        assertTrue(page(home, pager, 2) instanceof ClipWriterFragment);
        assertTrue(page(home, pager, 1) instanceof ClipEditorListFragment);
        // In layout order the first three shown texts are the page titles.
        assertEquals(Arrays.asList("Articles", "Editors", "Media"), shownTexts(home).subList(0, 3));
    }

    @Test
    public void clippedArticlesOpenOnATapAsksANonMemberToLogInAndUnclipOnTheToggle() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        // Newest first puts n015 at row 0 and n001 at row 1.
        clip("news", "n001", "n015"); // n015 is members-only; the newest clip comes first
        Fragment articles = page(home, clipTab(home), 0);
        RecyclerView list = articles.getView().findViewById(R.id.clip_list);
        until(() -> list.getAdapter().getItemCount() == 2);

        // n001 opens normally. The members-only n015 must show the login dialog and start nothing.
        row(list, 1).itemView.performClick();
        assertEquals("n001", started().getStringExtra(ArticleActivity.EXTRA_NEWSCODE));
        row(list, 0).itemView.performClick();
        settle();
        assertNotNull(articles.getChildFragmentManager().findFragmentByTag("LoginDialogFragment"));
        assertNull(nextStarted());

        // The toggle on n001's row unclips it, leaving only n015 on page 1 on the server.
        row(list, 1).itemView.findViewById(R.id.article_list_clip).performClick();
        until(() -> clippedArticles(1).equals(Arrays.asList("n015")));
    }

    @Test
    public void noClipsShowTheEmptyViewAndMoreThanAPageLoadsTheNextOnScroll() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        ViewPager pager = clipTab(home);
        View empty = page(home, pager, 0).getView().findViewById(R.id.no_clip_view);
        until(empty::isShown);

        // 26 clips: the first load is expected to hold 25, and reaching row 24 loads the 26th.
        for (int i = 1; i <= 26; i++) clip("news", String.format("n%03d", i));
        // Leaves the Clip tab and returns, so the article page loads again with the new clips.
        home.findViewById(R.id.bottombar_home).performClick();
        View articles = page(home, clipTab(home), 0).getView();
        RecyclerView list = articles.findViewById(R.id.clip_list);
        until(() -> list.getAdapter().getItemCount() == 25);
        assertFalse(articles.findViewById(R.id.no_clip_view).isShown());
        // Scrolling to the last row of the first load triggers the next page.
        row(list, 24);
        until(() -> list.getAdapter().getItemCount() == 26);
    }

    @Test
    public void followedEditorsAndMediaAreListedAndOpenTheirPages() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        clip("editor", "e01");
        clip("source", "s01");
        ViewPager pager = clipTab(home);

        RecyclerView editors = page(home, pager, 1).getView().findViewById(R.id.clip_writer_list_view);
        until(() -> editors.getAdapter().getItemCount() == 1);
        row(editors, 0).itemView.findViewById(R.id.profile_container).performClick();
        // The editor screen's "key" extra pairs the code e01 with the category "love".
        assertEquals(new Editor.EditorKey(new Editor.EditorCode("e01"), "love"), started().getSerializableExtra("key"));

        RecyclerView media = page(home, pager, 2).getView().findViewById(R.id.clip_writer_list_view);
        until(() -> media.getAdapter().getItemCount() == 1);
        assertEquals("Style Daily", title(row(media, 0).itemView, R.id.writer_name));
        row(media, 0).itemView.findViewById(R.id.profile_container).performClick();
        assertEquals(new Media.MediaKey(new Media.MediaCode("s01")), started().getSerializableExtra("key"));
    }

    @Test
    public void followingNobodyShowsThePickupWhoseToggleFollowsAndWhoseNewsOpen() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        ViewPager pager = clipTab(home);
        Fragment editors = page(home, pager, 1);
        // With nothing followed, the editors page puts a pickup list into its container.
        until(() -> editors.getChildFragmentManager().findFragmentById(R.id.clip_writer_list_container) instanceof PickupEditorListFragment);
        Fragment pickup = editors.getChildFragmentManager().findFragmentById(R.id.clip_writer_list_container);
        RecyclerView list = pickup.getView().findViewById(R.id.pickup_writer_list_view);
        until(() -> list.getAdapter().getItemCount() > 0);

        View e01 = row(list, 0).itemView;
        e01.findViewById(R.id.writer_news_img_1).performClick();
        // The first news image of e01's row is expected to open n029.
        assertEquals("n029", started().getStringExtra(ArticleActivity.EXTRA_NEWSCODE)); // e01's newest article
        assertEquals("Follow", title(e01, R.id.editor_follow_text));
        e01.findViewById(R.id.writer_follow).performClick();
        until(() -> clipped("editor", "e01"));

        // Moving away and back makes the editors page reload; the pickup is removed once a follow
        // exists.
        page(home, pager, 2);
        page(home, pager, 1); // back on the page, the pickup gives way to the followed editors
        RecyclerView followed = editors.getView().findViewById(R.id.clip_writer_list_view);
        until(() -> followed.getAdapter().getItemCount() == 1
                && editors.getChildFragmentManager().findFragmentById(R.id.clip_writer_list_container) == null);
    }

    /**
     * Selecting the item has the same effect as tapping the Clip tab.
     */
    private static ViewPager clipTab(HomeActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.bottombar_clip);
        settle();
        return home.findViewById(R.id.view_pager);
    }

    private static Fragment page(HomeActivity home, ViewPager pager, int position) {
        // false skips the smooth scroll, so settle() does not wait on an animation.
        pager.setCurrentItem(position, false);
        settle();
        return shownPage(home);
    }

    private static void clip(String type, String... codes) {
        // blockingGet makes each clip exist on the server before the test goes on; user() waits
        // for the start-up login.
        for (String code : codes) ApiClient.getInstance().addClipSingle(user(), type, code).blockingGet();
    }

    private static List<String> clippedArticles(int page) {
        List<String> codes = new ArrayList<>();
        // Reads one page of clipped articles from the server, by page number.
        for (ClipArticleListItem item : ApiClient.getInstance().getClipArticleList(user(), "news", page).blockingGet()) codes.add(item.getNewscode());
        return codes;
    }

    private static String title(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
