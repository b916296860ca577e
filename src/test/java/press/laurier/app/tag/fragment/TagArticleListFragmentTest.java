/*
 * Checks the tag screen reached from a tag deep link for "恋愛". The tag's first page of articles is
 * fetched from ApiClient, and the first article is clipped for the user before the link opens. The
 * first row's clip view must then end checked and the second must not. The clip is deleted at the
 * end.
 */
package press.laurier.app.tag.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.core.data.network.api.ApiClient;
import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.list.model.ArticleListItem;
import press.laurier.app.tag.activity.TagArticleListActivity;

/** A tag link opens the tag screen: that tag's articles, the ones the user clipped shown checked. */
public class TagArticleListFragmentTest extends AppHarness {

    @Test
    public void tagLinkListsThatTagsArticlesWithTheUsersClips() throws Exception {
        List<ArticleListItem> articles = ApiClient.getInstance().getTagArticleList("恋愛", 1).execute().body();
        List<String> titles = new ArrayList<>();
        for (ArticleListItem item : articles) titles.add(item.getTitle());
        // The clip is added before the link opens, so the list can show it checked from its first
        // load.
        ApiClient.getInstance().addClip(user(), "news", articles.get(0).getNewscode()).execute();

        start(link("laurierpress://press.laurier/tag/恋愛"));
        TagArticleListActivity tag = follow();

        // The activity title must be the tag text taken from the link.
        assertEquals("恋愛", tag.getTitle().toString());
        // Only the first two titles are awaited, so the answer must hold at least two articles.
        until(() -> shownTexts(tag).containsAll(titles.subList(0, 2)));
        RecyclerView list = tag.findViewById(R.id.tag_article_list);
        // The first row's check is polled until it is set, while the second row is read once.
        until(() -> ((Checkable) row(list, 0).itemView.findViewById(R.id.article_list_clip)).isChecked());
        assertFalse(((Checkable) row(list, 1).itemView.findViewById(R.id.article_list_clip)).isChecked());
        // Removes the clip added above; it runs only if every assertion before it passed.
        ApiClient.getInstance().deleteClip(user(), "news", articles.get(0).getNewscode()).execute();
    }
}
