/*
 * Drives EndlessScrollListener by hand and records each loadMore call as "page@skipAttribute". A
 * RecyclerView's adapter reports a row count that the test grows five at a time. Each scroll is
 * simulated by measuring and laying out the list and then calling onScrolled directly, so the
 * listener sees the list's end as shown on every call.
 */
package press.laurier.app.application.callback;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Endless scroll: at the list's end the next page is asked for once per page, pages 2 to 10; reset starts over. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EndlessScrollListenerTest {
    /**
     * The count the adapter reports; the loop raises it between scrolls.
     */
    private int rows;
    /**
     * The loadMore calls in the order they were made, compared as a whole against the expected
     * list.
     */
    private final List<String> requests = new ArrayList<>();

    @Test
    public void asksForEachNextPageOnceUpToPageTenAndAgainFromTwoAfterReset() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        LinearLayoutManager layout = new LinearLayoutManager(activity);
        list.setLayoutManager(layout);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                // Rows are 10 px tall, so even 65 rows (650 px) fit the 1000 px list and its last
                // row is always laid out.
                row.setLayoutParams(new RecyclerView.LayoutParams(100, 10));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return rows;
            }
        });
        EndlessScrollListener listener = new EndlessScrollListener(layout) {
            @Override
            public void loadMore(int page, int skipAttribute) {
                requests.add(page + "@" + skipAttribute);
            }
        };
        List<String> expected = new ArrayList<>();

        // Runs twelve row counts, 5 to 60, and scrolls twice at each so that a repeated scroll
        // must not ask again. The expected page is rows / 5 + 1 with skip = rows: 5 rows gives
        // "2@5" and 45 gives "10@45". From 50 rows the page would be 11, so nothing more is
        // expected.
        for (rows = 5; rows <= 60; rows += 5) {
            scrollToEnd(list, listener);
            scrollToEnd(list, listener);
            if (rows / 5 + 1 <= 10) expected.add((rows / 5 + 1) + "@" + rows);
        }
        // The loop exits with rows at 65, so after the reset the first request expected is "2@65".
        listener.reset();
        scrollToEnd(list, listener);
        expected.add("2@" + rows);
        assertEquals(expected, requests);
    }

    /** Lays the list out (every row fits, so its end is shown) and reports a scroll. */
    private static void scrollToEnd(RecyclerView list, EndlessScrollListener listener) {
        // Without this the layout would keep the previous row count.
        list.getAdapter().notifyDataSetChanged();
        list.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 100, 1000);
        // Both scroll deltas are zero; the test only needs the listener to re-check the laid-out
        // end.
        listener.onScrolled(list, 0, 0);
    }
}
