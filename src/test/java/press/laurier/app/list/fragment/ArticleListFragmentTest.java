package press.laurier.app.list.fragment;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.core.data.network.api.ApiClient;
import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.home.activity.HomeActivity;
import press.laurier.app.list.model.ArticleListItem;

/** The fortune cell of the ALL tab is moved to index 2, the first full-width row, wherever the answer has it. */
public class ArticleListFragmentTest extends AppHarness {

    @Test
    public void fortuneCellMovesToIndexTwoOfAll() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        Fragment pager = home.getSupportFragmentManager().findFragmentById(R.id.home_container);
        ArticleListFragment all = null;
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            if (page instanceof ArticleListFragment && "all".equals(page.getArguments().getString("category"))) {
                all = (ArticleListFragment) page;
            }
        }
        List<ArticleListItem> answer = ApiClient.getInstance().getArticleList("all", "ar", 1, 1).execute().body();
        ArticleListItem fortune = answer.remove(2);
        assertEquals("fortune", fortune.getNewscode());
        answer.add(fortune);

        all.showArticles(answer);

        RecyclerView.Adapter<?> adapter = ((RecyclerView) all.getView().findViewById(R.id.article_list)).getAdapter();
        List<Integer> viewTypes = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) viewTypes.add(adapter.getItemViewType(i));
        assertEquals(answer.size(), viewTypes.size());
        assertEquals(2, viewTypes.indexOf(2));
        assertEquals(2, viewTypes.lastIndexOf(2));
    }
}
