/*
 * Checks paging and the empty state of SearchResultActivity for the query "の". The sizes of pages
 * 1 and 2 are first fetched from ApiClient. The list must hold exactly page 1 at first, and pages
 * 1 and 2 together after its last row is reached.
 */
package press.laurier.app.search.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import app.core.data.network.api.ApiClient;
import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.search.activity.SearchResultActivity;

/** Search results: the next page loads when the list is scrolled to its end; a word with no match shows the empty state. */
public class SearchResultFragmentTest extends AppHarness {

    @Test
    public void resultsPageOnScrollAndAWordWithNoMatchShowsTheEmptyState() throws Exception {
        int firstPage = ApiClient.getInstance().search("の", 1).execute().body().size();
        int secondPage = ApiClient.getInstance().search("の", 2).execute().body().size();
        SearchResultActivity results = start(SearchResultActivity.createIntent(app(), "の"));
        RecyclerView list = results.findViewById(R.id.search_result_list);
        until(() -> list.getAdapter().getItemCount() == firstPage);

        // row is called for the last item of page 1 only to reach the list's end, and its result
        // is unused; with 20 and 20 items, for example, the count must then reach 40.
        row(list, firstPage - 1);
        until(() -> list.getAdapter().getItemCount() == firstPage + secondPage);
        assertEquals(View.GONE, results.findViewById(R.id.no_search_result).getVisibility());

        SearchResultActivity none = start(SearchResultActivity.createIntent(app(), "該当なしの語zz"));
        // A query with no match must turn no_search_result VISIBLE.
        until(() -> none.findViewById(R.id.no_search_result).getVisibility() == View.VISIBLE);
    }
}
