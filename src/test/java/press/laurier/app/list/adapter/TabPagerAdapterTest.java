/*
 * Checks the looping category pager using a bare FragmentActivity and a plain Application, without
 * the app harness. toCenteredPosition maps a category ordinal to a page that starts the loop at
 * ALL. Titles must repeat every TabCategory.values().length pages in both directions. The last
 * block checks which fragment type getItem builds at fixed offsets from the ALL page.
 */
package press.laurier.app.list.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.di.editor.inject.EditorTimelineListFragment;
import app.media.injector.TimelineFragment;
import press.laurier.app.list.fragment.ArticleListFragment;
import press.laurier.app.list.fragment.InstagramListFragment;
import press.laurier.app.list.model.TabCategory;
import press.laurier.app.list.model.TabCategoryExtKt;

/** The looping category pager: any page maps to category page % 11, starting on ALL and wrapping both ways. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabPagerAdapterTest {

    @Test
    public void pagesWrapRoundTheCategoriesFromTheCentredAll() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        TabPagerAdapter adapter = new TabPagerAdapter(activity.getSupportFragmentManager(), activity);
        TabCategory[] categories = TabCategory.values();
        int start = adapter.toCenteredPosition(0);

        for (TabCategory category : categories) {
            String title = TabCategoryExtKt.getDisplayName(category, activity);
            int page = adapter.toCenteredPosition(category.ordinal());
            assertEquals(title, adapter.getPageTitle(page));
            // Stepping one full cycle back or forward from a category's page must land on the same
            // title, which keeps the wrap seamless in both directions.
            assertEquals(title, adapter.getPageTitle(page - categories.length));
            assertEquals(title, adapter.getPageTitle(page + categories.length));
        }
        assertEquals(TabCategoryExtKt.getDisplayName(TabCategory.ALL, activity), adapter.getPageTitle(start));
        // MEDIA shows on the page just before ALL and on the very last page, which ties the page
        // count to whole cycles of the categories.
        assertEquals(TabCategoryExtKt.getDisplayName(TabCategory.MEDIA, activity), adapter.getPageTitle(start - 1));
        assertEquals(TabCategoryExtKt.getDisplayName(TabCategory.MEDIA, activity), adapter.getPageTitle(adapter.getCount() - 1));

        // Offsets from the start page follow ordinal order: TREND's page builds the Instagram
        // list, two pages before ALL builds the editor timeline, and one page before ALL builds
        // the media timeline.
        assertTrue(adapter.getItem(start + TabCategory.TREND.ordinal()) instanceof InstagramListFragment);
        assertTrue(adapter.getItem(start - 2) instanceof EditorTimelineListFragment);
        assertTrue(adapter.getItem(start - 1) instanceof TimelineFragment);
        // Three pages before ALL is the ranking tab, an ordinary ArticleListFragment that receives
        // the category rank through its arguments.
        ArticleListFragment ranking = (ArticleListFragment) adapter.getItem(start - 3);
        assertEquals("rank", ranking.getArguments().getString("category"));
    }
}
