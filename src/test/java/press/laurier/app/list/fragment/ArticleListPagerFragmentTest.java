/*
 * Checks the Home tab's category pager through HomeActivity. It reads the tab titles, steps the
 * ViewPager back one page from where it opens, opens search from the toolbar menu, and posts a
 * TabSwitchEvent on the default EventBus. Each test starts its own HomeActivity and calls settle
 * after a page change, before it reads the shown page.
 */
package press.laurier.app.list.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import app.article.list.event.TabSwitchEvent;
import app.media.injector.TimelineFragment;
import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.home.activity.HomeActivity;
import press.laurier.app.list.model.TabCategory;
import press.laurier.app.search.activity.SearchInputActivity;

/** The Home tab's category pager: titled tabs that wrap round, the toolbar search, a TabSwitchEvent. */
public class ArticleListPagerFragmentTest extends AppHarness {

    @Test
    public void tabsShowTheCategoriesWrapRoundAndSearchOpensInput() {
        HomeActivity home = start(HomeActivity.class);
        ViewPager pager = home.findViewById(R.id.list_viewpager);

        assertTrue(shownTexts(home).containsAll(java.util.Arrays.asList("All", "Love", "Fashion")));
        // One page back from the opening position must land on a TimelineFragment page, which is
        // the wrap round named in the class comment.
        pager.setCurrentItem(pager.getCurrentItem() - 1);
        settle();
        assertTrue(shownPage(home) instanceof TimelineFragment);

        ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_search, 0);
        assertEquals(SearchInputActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void tabSwitchEventSelectsThatCategory() {
        HomeActivity home = start(HomeActivity.class);

        // The event goes through EventBus's default instance, so the pager must already listen
        // there when start returns; settle then lets the switch finish before the page is read.
        EventBus.getDefault().post(new TabSwitchEvent(TabCategory.RANKING));
        settle();

        // RANKING must show up as the category argument "rank" on the fragment of the selected
        // page.
        assertEquals("rank", shownPage(home).getArguments().getString("category"));
    }
}
