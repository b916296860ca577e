/*
 * Starts the home activity the ways a user reaches it and checks where each entry leads. A
 * launcher start loads page 1 of the all category and selects the home tab, and bottom bar taps
 * swap the fragment in home_container. Deep links for an editor, a source and a fortune start
 * their activities with a serializable key or a constellation extra, and push payloads open an
 * article or the fortune. The last test recreates the activity after a push and after a link, to
 * check that the entry intent is acted on only once.
 */
package press.laurier.app.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.core.data.network.api.ApiClient;
import app.prefs.AppPreferences;
import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.article.activity.ArticleActivity;
import press.laurier.app.clip.fragment.ClipListPagerFragment;
import press.laurier.app.editor.activity.EditorActivity;
import press.laurier.app.editor.model.Editor;
import press.laurier.app.fortune.activity.FortuneDetailActivity;
import press.laurier.app.list.fragment.ArticleListPagerFragment;
import press.laurier.app.list.model.ArticleListItem;
import press.laurier.app.media.activity.MediaActivity;
import press.laurier.app.media.model.Media;
import press.laurier.app.setting.fragment.SettingFragment;

/** The start: the app as a user starts it, from the launcher, a link and a push tap; the bottom bar. */
public class HomeActivityTest extends AppHarness {

    @Test
    public void startShowsTheHomeTabWithPageOneOfTheArticleList() throws Exception {
        HomeActivity home = start(HomeActivity.class);

        List<String> firstTitles = new ArrayList<>();
        // Page 1 of category all, with an empty second argument, is fetched directly from the API
        // client, and its first two titles must appear on screen; the page must hold at least two
        // items or subList throws.
        for (ArticleListItem item : ApiClient.getInstance().getArticleList("all", "", 1, 1).execute().body().subList(0, 2)) {
            firstTitles.add(item.getTitle());
        }
        until(() -> shownTexts(home).containsAll(firstTitles));
        assertEquals(R.id.bottombar_home, ((BottomNavigationView) home.findViewById(R.id.bottomBar)).getSelectedItemId());
        // A non-empty LJR text after start is what the assertion message calls being connected to
        // the server.
        assertFalse("connected to the server at start", AppPreferences.getInstance(app()).getLjrText().isEmpty());
    }

    @Test
    public void bottomBarSwitchesTheScreenInHomeContainer() {
        HomeActivity home = start(HomeActivity.class);

        home.findViewById(R.id.bottombar_clip).performClick();
        // The fragment in home_container is read only after settle, because a fragment transaction
        // started by a tap is not applied at once.
        settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof ClipListPagerFragment);
        home.findViewById(R.id.bottombar_setting).performClick();
        settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof SettingFragment);
        home.findViewById(R.id.bottombar_home).performClick();
        settle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof ArticleListPagerFragment);
    }

    @Test
    public void editorSourceAndFortuneLinksOpenTheirScreens() {
        start(link("laurierpress://press.laurier/editor/love/e01"));
        Intent editor = started();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // The link path's love and e01 become an EditorKey of code e01 and category love under the
        // extra named key, and the two keys are compared by equals.
        assertEquals(new Editor.EditorKey(new Editor.EditorCode("e01"), "love"), editor.getSerializableExtra("key"));

        start(link("laurierpress://press.laurier/source/s01"));
        Intent media = started();
        assertEquals(MediaActivity.class.getName(), media.getComponent().getClassName());
        // A source link carries only a code, so its MediaKey is built from the code alone.
        assertEquals(new Media.MediaKey(new Media.MediaCode("s01")), media.getSerializableExtra("key"));

        start(link("laurierpress://press.laurier/fortune/ar"));
        Intent fortune = started();
        assertEquals(FortuneDetailActivity.class.getName(), fortune.getComponent().getClassName());
        // The fortune link's last segment, ar, reaches the fortune screen unchanged as
        // EXTRA_CONSTELLATION.
        assertEquals("ar", fortune.getStringExtra("EXTRA_CONSTELLATION"));
    }

    @Test
    public void pushTapOpensThatArticleOrTheFortune() {
        // The from field is not needed to open an article: the rotation test below opens one with
        // article_code alone.
        start(push("article_code", "n002", "from", "/topics/android-normal"));
        ArticleActivity article = follow();
        assertEquals("n002", article.getArticleId());

        start(push("pushtype", "fortune"));
        FortuneDetailActivity fortune = follow();
        // The fortune push names no sign, yet the started intent holds sa as EXTRA_CONSTELLATION.
        assertEquals("sa", fortune.getIntent().getStringExtra("EXTRA_CONSTELLATION"));
    }

    @Test
    public void homeRecreatedAfterARotationOpensItsPushOrLinkNoMore() {
        // setup runs the activity through to resumed with the push as its intent, and the article
        // screen is started from that first creation.
        ActivityController<HomeActivity> pushed = Robolectric.buildActivity(HomeActivity.class, push("article_code", "n002")).setup();
        assertEquals(ArticleActivity.class.getName(), started().getComponent().getClassName());
        // recreate builds a new instance from the same intent; if anything is started here, the
        // push was handled a second time.
        pushed.recreate();
        settle();
        assertNull(nextStarted());

        ActivityController<HomeActivity> linked = Robolectric.buildActivity(HomeActivity.class, link("laurierpress://press.laurier/source/s01")).setup();
        assertEquals(MediaActivity.class.getName(), started().getComponent().getClassName());
        // The link case repeats the push case: the source screen opens on the first creation and
        // must not open again after recreate.
        linked.recreate();
        settle();
        assertNull(nextStarted());
    }
}
