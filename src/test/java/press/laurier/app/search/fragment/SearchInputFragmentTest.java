/*
 * Checks SearchInputActivity against the keyword list that ApiClient returns, fetched first so
 * that the expected text is known. The test polls the screen's texts until the first three
 * keywords appear with a leading "#". It then checks three actions in turn, each through the
 * intent that started returns: a submitted query, a tap on the first keyword, and a tap on that
 * keyword's first article thumbnail.
 */
package press.laurier.app.search.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.core.data.network.api.ApiClient;
import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.article.activity.ArticleActivity;
import press.laurier.app.search.activity.SearchInputActivity;
import press.laurier.app.search.activity.SearchResultActivity;
import press.laurier.app.search.model.KeywordListItem;

/** Search input: the server's keywords are listed; a submitted or tapped word opens its results, a thumbnail its article. */
public class SearchInputFragmentTest extends AppHarness {

    @Test
    public void keywordsAreListedAndAWordOrThumbnailOpensItsScreen() throws Exception {
        List<KeywordListItem> answer = ApiClient.getInstance().getKeywordList().execute().body();
        List<String> keywords = new ArrayList<>();
        // The screen shows each keyword with a "#" prefix, so the expected strings get the same
        // prefix.
        for (KeywordListItem item : answer) keywords.add("#" + item.getKeyword());
        SearchInputActivity input = start(SearchInputActivity.class);
        // subList(0, 3) needs at least three keywords in the answer, or it throws before anything
        // is checked.
        until(() -> shownTexts(input).containsAll(keywords.subList(0, 3)));

        SearchView search = (SearchView) ((Toolbar) input.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.menu_search_action).getActionView();
        // Passing true to setQuery submits the query, which must start SearchResultActivity with
        // the text under EXTRA_SEARCH_QUERY.
        search.setQuery("カフェ", true);
        Intent results = started();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("カフェ", results.getStringExtra("EXTRA_SEARCH_QUERY"));

        RecyclerView.ViewHolder first = row(input.findViewById(R.id.search_keyword_list), 0);
        first.itemView.findViewById(R.id.keyword).performClick();
        // A tapped keyword passes the bare keyword as the query, without the "#" prefix that the
        // list shows.
        assertEquals(answer.get(0).getKeyword(), started().getStringExtra("EXTRA_SEARCH_QUERY"));
        // Each keyword row holds its own nested article list, and its first item must open
        // ArticleActivity with that article's news code.
        row(first.itemView.findViewById(R.id.keyword_article_list), 0).itemView.performClick();
        assertEquals(answer.get(0).getArticleList().get(0).getNewscode(), started().getStringExtra(ArticleActivity.EXTRA_NEWSCODE));
    }
}
