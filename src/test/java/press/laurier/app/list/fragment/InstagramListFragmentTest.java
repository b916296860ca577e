/*
 * Checks the Trend tab of HomeActivity against the posts that ApiClient returns for page 1 with
 * "displaydate". The expected list is fetched first, straight from ApiClient. The pager is then
 * moved to the Trend page and its grid is compared with that list. A click on the first row must
 * start InstagramActivity for that post.
 */
package press.laurier.app.list.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.junit.Test;

import app.core.data.network.api.ApiClient;
import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.home.activity.HomeActivity;
import press.laurier.app.instagram.activity.InstagramActivity;
import press.laurier.app.list.model.InstagramListItem;
import press.laurier.app.list.model.TabCategory;

/** The Trend tab: the server's Instagram posts in a grid; a tap opens that post. */
public class InstagramListFragmentTest extends AppHarness {

    @Test
    public void trendTabShowsThePostsAndATapOpensThatPost() throws Exception {
        List<InstagramListItem> posts = ApiClient.getInstance().getInstagramList(1, "displaydate").execute().body();
        HomeActivity home = start(HomeActivity.class);
        ViewPager pager = home.findViewById(R.id.list_viewpager);
        // The offset added to the current item is TREND's ordinal, so this assumes the tabs follow
        // the TabCategory enum order; false turns off the scroll animation.
        pager.setCurrentItem(pager.getCurrentItem() + TabCategory.TREND.ordinal(), false);
        settle();
        RecyclerView grid = shownPage(home).getView().findViewById(R.id.instagram_list);
        // The app fills the adapter with its own request, so the test polls until the count equals
        // the size fetched above.
        until(() -> grid.getAdapter().getItemCount() == posts.size());
        assertTrue(shownTexts(home).contains(posts.get(0).getUser_name()));

        row(grid, 0).itemView.performClick();
        Intent post = started();
        assertEquals(InstagramActivity.class.getName(), post.getComponent().getClassName());
        // The extra is read as a string, so the post's id is turned into a string with
        // String.valueOf before the comparison.
        assertEquals(String.valueOf(posts.get(0).getId()), post.getStringExtra("EXTRA_INSTAGRAM_ID"));
    }
}
