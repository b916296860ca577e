/*
 * Clips one news article and one item on the server for the test user, then opens the post screen
 * for post 101 with fashion. It waits until each of the screen's two lists shows a clipped row.
 * Each list must then show exactly one clipped row, found by binding every adapter position and
 * reading the clip control's checked state.
 */
package app.instagram.presenter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import app.core.data.network.api.ApiClient;
import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.instagram.activity.InstagramActivity;

/** The post screen marks the related articles and items the user has clipped, from the server's clip info. */
public class InstagramListPresenterImplTest extends AppHarness {

    /** Titles of the rows the list shows as clipped (each row bound as the list binds it). */
    private static List<String> clippedRows(InstagramActivity activity, int listId, int titleId, int clipId) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = activity.findViewById(listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is created and bound for every position, so rows outside the screen are
            // checked too, whatever the RecyclerView has laid out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            // The clip view must implement Checkable, or this cast throws ClassCastException.
            if (((Checkable) row.findViewById(clipId)).isChecked()) {
                titles.add(((TextView) row.findViewById(titleId)).getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void clippedRelatedArticleAndItemShowAsClipped() throws Exception {
        // The clips are added before the activity starts, so the screen's first load can already
        // see them.
        ApiClient.getInstance().addClip(user(), "news", "n024").execute();
        ApiClient.getInstance().addClip(user(), "item", "202").execute();

        InstagramActivity activity = start(InstagramActivity.createIntent(app(), 101, "fashion"));

        // until waits for a clipped row to show, because the lists fill after the activity starts;
        // the exact check follows once one appears.
        until(() -> !clippedRows(activity, R.id.related_article_list, R.id.article_list_title, R.id.article_list_clip).isEmpty());
        // Only n024 was clipped among the news articles, so exactly one title may come back.
        assertEquals(Collections.singletonList("プチプラコスメで作る透明感メイク"),
                clippedRows(activity, R.id.related_article_list, R.id.article_list_title, R.id.article_list_clip));
        until(() -> !clippedRows(activity, R.id.related_item_list, R.id.related_item_name, R.id.related_item_clip_button).isEmpty());
        assertEquals(Collections.singletonList("センタープレスパンツ"),
                clippedRows(activity, R.id.related_item_list, R.id.related_item_name, R.id.related_item_clip_button));
    }
}
