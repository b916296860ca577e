/*
 * Compares the notice list screen with the notices that the API client returns, and follows one
 * tap. The same list drives every assertion. The row count must equal its size, row 0 must show
 * its title and start time, and tapping row 1 must open the detail screen, whose WebView HTML
 * contains notice 1's title. The test therefore needs at least two notices.
 */
package press.laurier.app.information.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import app.core.data.network.api.ApiClient;
import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.information.activity.InformationDetailActivity;
import press.laurier.app.information.activity.InformationListActivity;
import press.laurier.app.information.model.InformationListItem;

/** The notices: the list from /v2/notice, and a tapped notice's page. */
public class InformationListFragmentTest extends AppHarness {

    @Test
    public void listShowsTheNoticesAndATapOpensOne() throws Exception {
        List<InformationListItem> notices = ApiClient.getInstance().getInformationList().execute().body();
        InformationListActivity list = start(InformationListActivity.class);
        RecyclerView rows = list.findViewById(R.id.information_list);

        // The adapter is read right after start with no waiting, so the test relies on the list
        // being bound by then.
        assertEquals(notices.size(), rows.getAdapter().getItemCount());
        assertTrue(shownTexts(list).containsAll(Arrays.asList(notices.get(0).getTitle(), notices.get(0).getStartTime())));
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so row 1
        // must already be on screen.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();

        InformationDetailActivity detail = follow();
        WebView page = detail.findViewById(R.id.information_detail_view);
        until(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(notices.get(1).getTitle()));
    }
}
