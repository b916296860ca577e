package press.laurier.app.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.core.data.network.api.ApiClient;
import app.prefs.AppPreferences;
import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.article.activity.ArticleActivity;
import press.laurier.app.fortune.activity.FortuneDetailActivity;
import press.laurier.app.list.model.ArticleListItem;

/** The start: the app as a user starts it, from the launcher, a link and a push tap. */
public class HomeActivityTest extends AppHarness {

    @Test
    public void startShowsTheHomeTabWithPageOneOfTheArticleList() throws Exception {
        HomeActivity home = start(HomeActivity.class);

        List<String> firstTitles = new ArrayList<>();
        for (ArticleListItem item : ApiClient.getInstance().getArticleList("all", "", 1, 1).execute().body().subList(0, 3)) {
            firstTitles.add(item.getTitle());
        }
        until(() -> shownTexts(home).containsAll(firstTitles));
        assertEquals(R.id.bottombar_home, ((BottomNavigationView) home.findViewById(R.id.bottomBar)).getSelectedItemId());
        assertFalse("connected to the server at start", AppPreferences.getInstance(app()).getLjrText().isEmpty());
    }

    @Test
    public void articleLinkOpensThatArticle() {
        start(link("laurierpress://press.laurier/article/n001"));

        ArticleActivity article = follow();
        assertEquals("n001", article.getArticleId());
    }

    @Test
    public void pushTapOpensThatArticleOrTheFortune() {
        start(push("article_code", "n002", "from", "/topics/android-normal"));
        ArticleActivity article = follow();
        assertEquals("n002", article.getArticleId());

        start(push("pushtype", "fortune"));
        FortuneDetailActivity fortune = follow();
        assertEquals("sa", fortune.getIntent().getStringExtra("EXTRA_CONSTELLATION"));
    }
}
