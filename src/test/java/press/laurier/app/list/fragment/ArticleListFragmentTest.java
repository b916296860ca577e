/*
 * Exercises the home tab's article lists through a started HomeActivity and the API client. Page
 * sizes, clip counts and article lists are fetched from the client to set the expected values,
 * which are then compared with the RecyclerView on screen. The helpers are shared across tests:
 * list finds a page's RecyclerView, serverClipCount reads an article's count, and pull reaches the
 * private listener of SwipeRefreshLayout by reflection to start a refresh as a gesture would. The
 * tests that clip on the server undo the clip before they end, one through a second tap and one
 * through deleteClip.
 */
package press.laurier.app.list.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.core.data.network.api.ApiClient;
import app.prefs.AppPreferences;
import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.article.activity.ArticleActivity;
import press.laurier.app.home.activity.HomeActivity;
import press.laurier.app.list.model.ArticleListItem;
import press.laurier.app.list.model.TabCategory;
import press.laurier.app.member.fragment.LoginDialogFragment;

/**
 * The category lists of the Home tab: paging, pull to refresh and the read colour, the ranking tab, the fortune cell,
 * article taps and clip toggles; and the fortune cell moved to index 2, the first full-width row, wherever the answer
 * has it.
 */
public class ArticleListFragmentTest extends AppHarness {

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.article_list);
    }

    private static int serverClipCount(String newscode) throws Exception {
        // getClips returns text, which is parsed as a decimal int; a non-numeric value throws
        // NumberFormatException.
        return Integer.parseInt(ApiClient.getInstance().getArticle(newscode).blockingGet().getClips());
    }

    /** A user's pull: the spinner starts and the layout's refresh listener runs. */
    private static SwipeRefreshLayout pull(Fragment page) throws Exception {
        SwipeRefreshLayout refresh = page.getView().findViewById(R.id.article_list_swipe_refresh);
        // mListener is a private field of SwipeRefreshLayout; if it is renamed, getDeclaredField
        // throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // setRefreshing comes first so that the spinner is on when onRefresh runs, as after a real
        // pull, and the test can later wait for it to go off.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        return refresh;
    }

    @Test
    public void listPagesOnScrollReloadsOnPullAndDrawsReadArticlesInTheReadColour() throws Exception {
        // Pages 1 and 2 of category all fix the expected row counts before and after scrolling.
        int firstPage = ApiClient.getInstance().getArticleList("all", null, 1, 1).execute().body().size();
        int secondPage = ApiClient.getInstance().getArticleList("all", null, 2, 1).execute().body().size();
        HomeActivity home = start(HomeActivity.class);
        Fragment all = shownPage(home);
        RecyclerView list = list(all);
        until(() -> list.getAdapter().getItemCount() == firstPage);

        // Reaching row firstPage - 1 is what makes the list request page 2, after which the count
        // equals both pages together.
        row(list, firstPage - 1);
        until(() -> list.getAdapter().getItemCount() == firstPage + secondPage);
        row(list, 0).itemView.performClick();
        assertEquals(ArticleActivity.class.getName(), started().getComponent().getClassName());

        SwipeRefreshLayout refresh = pull(all);
        // A pull reloads from page 1, so the count falls back to the first page's size, and the
        // spinner must be off.
        until(() -> list.getAdapter().getItemCount() == firstPage && !refresh.isRefreshing());
        int read = ContextCompat.getColor(app(), R.color.read_article);
        // Row 0 was opened above, so its title uses read_article; row 1 was not opened, so its
        // colour differs.
        assertEquals(read, ((TextView) row(list, 0).itemView.findViewById(R.id.article_list_title)).getCurrentTextColor());
        assertNotEquals(read, ((TextView) row(list, 1).itemView.findViewById(R.id.article_list_title)).getCurrentTextColor());
    }

    @Test
    public void rankingTabNumbersItsArticles() {
        HomeActivity home = start(HomeActivity.class);
        ViewPager pager = home.findViewById(R.id.list_viewpager);
        // The pager starts on ALL, ordinal 0, so adding RANKING's ordinal lands on the ranking
        // page; false skips the scroll animation.
        pager.setCurrentItem(pager.getCurrentItem() + TabCategory.RANKING.ordinal(), false);
        settle();
        RecyclerView list = list(shownPage(home));
        until(() -> list.getAdapter().getItemCount() > 3);

        for (int i = 0; i < 3; i++) {
            assertEquals(String.valueOf(i + 1), ((TextView) row(list, i).itemView.findViewById(R.id.article_list_rank)).getText());
        }
    }

    @Test
    public void fortuneCellOfAUserWithNoBirthdayOpensThePickerThenTheChosenDatesFortune() {
        AppPreferences prefs = AppPreferences.getInstance(app());
        HomeActivity home = start(HomeActivity.class);
        Fragment all = shownPage(home);
        RecyclerView list = list(all);
        // View type 2 at index 2 is the fortune cell, so the row is read only once that type is in
        // place.
        until(() -> list.getAdapter().getItemCount() > 2 && list.getAdapter().getItemViewType(2) == 2);
        // With no birthday stored, the cell shows the default title string and not a sign.
        assertEquals(app().getString(R.string.article_list_fortune_default_title), ((TextView) row(list, 2).itemView
                .findViewById(R.id.article_list_fortune_constellation)).getText().toString());

        row(list, 2).itemView.performClick();
        // The tap starts no activity; it adds the date_picker dialog to the fragment's child
        // manager instead.
        assertNull(nextStarted());
        settle();
        DialogFragment picker = (DialogFragment) all.getChildFragmentManager().findFragmentByTag("date_picker");
        ((AlertDialog) picker.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK on the picker's initial date yields sign cp and stores both cp and the year 1995.
        assertEquals("cp", started().getStringExtra("EXTRA_CONSTELLATION"));
        assertEquals("cp", prefs.getXexText());
        assertEquals(1995, prefs.getBdnInt());
    }

    @Test
    public void articleTapOpensItOrAsksANonMemberToLogIn() {
        // Setting the NVH int to 0 before start is what makes row 1 ask for a login, while row 0,
        // article n038, still opens.
        AppPreferences.getInstance(app()).setNvhInt(0);
        HomeActivity home = start(HomeActivity.class);
        Fragment all = shownPage(home);
        RecyclerView list = list(all);
        until(() -> list.getAdapter().getItemCount() > 2);

        row(list, 0).itemView.performClick();
        ArticleActivity article = follow();
        assertEquals("n038", article.getArticleId());

        row(list, 1).itemView.performClick();
        settle();
        assertTrue(all.getChildFragmentManager().findFragmentByTag("LoginDialogFragment") instanceof LoginDialogFragment);
        // The login dialog takes the place of the article screen: nothing is started after the
        // tap.
        assertNull(nextStarted());
    }

    @Test
    public void clipToggleAddsTheClipOnTheServerAndASecondTapRemovesIt() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        RecyclerView list = list(shownPage(home));
        until(() -> list.getAdapter().getItemCount() > 3);
        // Row 3 is article n036, and its clip button holds the count text as a child view.
        View clip = row(list, 3).itemView.findViewById(R.id.article_list_clip);
        TextView count = clip.findViewById(R.id.article_list_clip_count);
        int before = serverClipCount("n036");
        // Before any tap, the count on screen must match the server's count.
        assertEquals(String.valueOf(before), count.getText().toString());

        clip.performClick();
        // The count rises on the tap itself, before the server has the clip, so the server is then
        // checked separately.
        assertEquals(String.valueOf(before + 1), count.getText().toString());
        until(() -> serverClipCount("n036") == before + 1);

        SwipeRefreshLayout refresh = pull(shownPage(home));
        // After the reload, row 3 may be bound to a new view, so the clip view is looked up again
        // instead of reusing the old reference.
        until(() -> !refresh.isRefreshing() && ((Checkable) row(list, 3).itemView.findViewById(R.id.article_list_clip)).isChecked());
        View reloaded = row(list, 3).itemView.findViewById(R.id.article_list_clip);
        assertEquals(String.valueOf(before + 1), ((TextView) reloaded.findViewById(R.id.article_list_clip_count)).getText().toString());

        reloaded.performClick();
        assertEquals(String.valueOf(before), ((TextView) reloaded.findViewById(R.id.article_list_clip_count)).getText().toString());
        // The second tap lowers both counts back to the starting number, leaving the server's
        // count for n036 as it was.
        until(() -> serverClipCount("n036") == before);
    }

    @Test
    public void offlineShowsTheNoNetworkMessageAndAPullOnceOnlineLoadsTheList() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online NetworkInfo is kept so it can be restored later; setting null leaves the app
        // with no active network.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeActivity home = start(HomeActivity.class);
        Fragment all = shownPage(home);
        View error = all.getView().findViewById(R.id.api_error_view);
        assertEquals(View.VISIBLE, error.getVisibility());
        // With no network, the error view is visible and shows the no-network message string.
        assertTrue(shownTexts(home).contains(app().getString(R.string.api_no_network_message)));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        pull(all);
        until(() -> list(all).getAdapter().getItemCount() > 0);
        // A pull after the network returns reloads the list and hides the error view.
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void rowsTheUserClippedShowChecked() throws Exception {
        // The clip is added on the server for the harness user before the screen starts, so row 3
        // must show as checked from the loaded data alone.
        ApiClient.getInstance().addClip(user(), "news", "n036").execute();
        HomeActivity home = start(HomeActivity.class);
        RecyclerView list = list(shownPage(home));
        until(() -> list.getAdapter().getItemCount() > 3);

        until(() -> ((Checkable) row(list, 3).itemView.findViewById(R.id.article_list_clip)).isChecked());
        assertFalse(((Checkable) row(list, 4).itemView.findViewById(R.id.article_list_clip)).isChecked());
        // The clip is removed at the end, returning the server's count for n036 to where it
        // started.
        ApiClient.getInstance().deleteClip(user(), "news", "n036").execute();
    }

    @Test
    public void fortuneCellMovesToIndexTwoOfAll() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        Fragment pager = home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        ArticleListFragment all = null;
        // The all page is picked from the pager's child fragments by its category argument; if
        // none matches, all stays null and the call below throws NullPointerException.
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            if (page instanceof ArticleListFragment && "all".equals(page.getArguments().getString("category"))) {
                all = (ArticleListFragment) page;
            }
        }
        List<ArticleListItem> answer = ApiClient.getInstance().getArticleList("all", "ar", 1, 1).execute().body();
        // For second argument ar, the answer has the fortune item at index 2; it is moved to the
        // end so that showArticles receives a list with the fortune elsewhere.
        ArticleListItem fortune = answer.remove(2);
        assertEquals("fortune", fortune.getNewscode());
        answer.add(fortune);

        // showArticles is called directly with the reordered list, without a network request.
        all.showArticles(answer);

        RecyclerView.Adapter<?> adapter = ((RecyclerView) all.getView().findViewById(R.id.article_list)).getAdapter();
        List<Integer> viewTypes = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) viewTypes.add(adapter.getItemViewType(i));
        assertEquals(answer.size(), viewTypes.size());
        // Type 2 must occur only at index 2: the fortune row is put back at index 2, and it
        // appears exactly once among the same number of rows as the answer.
        assertEquals(2, viewTypes.indexOf(2));
        assertEquals(2, viewTypes.lastIndexOf(2));
    }
}
