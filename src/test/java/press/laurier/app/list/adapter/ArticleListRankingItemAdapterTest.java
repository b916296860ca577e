/*
 * Builds the ranking adapter directly from pages 1 and 2 of the rank list, with an ad row at
 * position 7, binds every row and collects the rank texts. The ranks must run from 1 to the
 * article count with no gap at the ad row, which has no rank view, and must continue across the
 * appended page. For example, with 10 articles on page 1, row 6 reads 7, row 7 is the ad, and row
 * 8 reads 8.
 */
package press.laurier.app.list.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.core.data.network.api.ApiClient;
import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.list.model.ArticleListItem;

/** The ranking tab numbers its articles 1..n in list order; ad rows are not counted. */
public class ArticleListRankingItemAdapterTest extends AppHarness {

    @Test
    public void ranksCountArticlesOnlyAcrossAdRowsAndLaterPages() throws Exception {
        Context context = app();
        List<ArticleListItem> first = ApiClient.getInstance().getArticleList("rank", null, 1, 1).execute().body();
        List<ArticleListItem> second = ApiClient.getInstance().getArticleList("rank", null, 2, 1).execute().body();
        ArticleListRankingItemAdapter adapter = new ArticleListRankingItemAdapter(context, item -> { });
        adapter.setItems(first);
        // The ad is inserted before the second page is appended, so appendItems receives an item
        // count that already includes the ad as its start position.
        adapter.insertAd(context, "rank", 7);
        adapter.appendItems(second, adapter.getItemCount());

        FrameLayout parent = new FrameLayout(context);
        List<String> ranks = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row gets a view holder for its own view type, so the ad row is built from a
            // layout without article_list_rank.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            TextView rank = holder.itemView.findViewById(R.id.article_list_rank);
            if (i == 7) {
                assertNull(rank);
            } else {
                ranks.add(rank.getText().toString());
            }
        }
        List<String> expected = new ArrayList<>();
        // The expected ranks cover only the articles of both pages, one number each, so the ad
        // takes no number.
        for (int n = 1; n <= first.size() + second.size(); n++) expected.add(String.valueOf(n));
        assertEquals(expected, ranks);
    }
}
