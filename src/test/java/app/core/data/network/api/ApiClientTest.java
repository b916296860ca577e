/*
 * Runs ApiClient's calls against the local server that StandInApi starts. The tests cover paging
 * and category filtering of the article list, the daily login check, a full clip cycle on one
 * article, and the editor timeline after a follow. Each test connects with its own install id
 * string. Calls are made either with execute(), which returns a Retrofit Response, or with
 * blockingGet().
 */
package app.core.data.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import press.laurier.app.editor.model.EditorTimelineListItem;
import press.laurier.app.list.model.ArticleListItem;
import press.laurier.app.member.model.AuthTokenResponse;
import press.laurier.app.member.model.ConnectRequestBody;
import press.laurier.app.member.model.DailyLoginRequestBody;
import press.laurier.app.member.model.User;
import retrofit2.Response;

/** ApiClient against the API stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    @Before
    public void startStandIn() {
        // StandInApi.start only starts the server on its first call, so running it before every
        // test reuses one server and one URL.
        StandInApi.start();
    }

    /**
     * Connects with platform android and version 2.1.2 and returns the parsed body, which Retrofit
     * leaves null when the response is not successful.
     */
    private static User connect(String installId) throws Exception {
        return ApiClient.getInstance().connectUser(new ConnectRequestBody(installId, "android", "2.1.2")).execute().body();
    }

    /**
     * Collecting newscodes into a set collapses repeats, which is what lets the paging test detect
     * a code returned twice.
     */
    private static Set<String> codes(List<ArticleListItem> items) {
        Set<String> codes = new HashSet<>();
        for (ArticleListItem item : items) codes.add(item.getNewscode());
        return codes;
    }

    @Test
    public void articleListPagesByPageWithTheSizeFromThePath() throws Exception {
        // The last argument is 1 here and 40 below, yet page 1 still holds 26 items, so the page
        // size does not follow that argument.
        List<ArticleListItem> first = ApiClient.getInstance().getArticleList("all", null, 1, 1).execute().body();
        List<ArticleListItem> second = ApiClient.getInstance().getArticleList("all", null, 2, 40).execute().body();

        assertEquals(25 + 1, first.size()); // 25 articles and the fortune cell
        assertFalse(second.isEmpty());
        Set<String> both = codes(first);
        both.addAll(codes(second));
        // The union is as large as both lists together only if no newscode appears twice, within a
        // page or across pages. For example, 26 items on page 1 and 25 on page 2 need 51 distinct
        // codes.
        assertEquals(first.size() + second.size(), both.size());

        // Every item in the cafe list must carry that category, so the first argument filters the
        // list by category.
        for (ArticleListItem item : ApiClient.getInstance().getArticleList("cafe", null, 1, 1).execute().body()) {
            assertEquals("cafe", item.getCategory());
        }
    }

    @Test
    public void connectedTokenPassesDailyLoginAndAnUnknownOneIsRefused() throws Exception {
        User user = connect("install-login");
        // A freshly connected user has membership 0.
        assertEquals(0, user.getMembership());

        Response<AuthTokenResponse> known = ApiClient.getInstance()
                .dailyLogin(new DailyLoginRequestBody(user.getAuthToken(), "2.1.2")).execute();
        assertTrue(known.isSuccessful());
        // The daily login answers for the user the token belongs to.
        assertEquals(user.getUserId(), known.body().getUserId());

        Response<AuthTokenResponse> unknown = ApiClient.getInstance()
                .dailyLogin(new DailyLoginRequestBody("no-such-token", "2.1.2")).execute();
        // isSuccessful is false for any HTTP status outside 200 to 299, so an unknown token must
        // get an error status.
        assertFalse(unknown.isSuccessful());
    }

    @Test
    public void clipRoundTripChangesInfoListsAndCount() throws Exception {
        ApiClient api = ApiClient.getInstance();
        String userId = connect("install-clip").getUserId();
        // The clip count arrives as a string and is parsed here; a value that is not a number
        // would throw NumberFormatException.
        int before = Integer.parseInt(api.getArticle("n005").blockingGet().getClips());
        assertFalse(api.clipInfo(userId, "news", "n005").execute().body().hasUserClipInformation());

        // Adding a clip raises the count by one and the delete below lowers it again, so the
        // article ends as it began.
        assertTrue(api.addClip(userId, "news", "n005").execute().isSuccessful());
        assertTrue(api.clipInfo(userId, "news", "n005").execute().body().hasUserClipInformation());
        assertEquals(before + 1, Integer.parseInt(api.getArticle("n005").blockingGet().getClips()));
        // Asked about both n004 and n005, the server lists only the code this user clipped.
        assertEquals(Arrays.asList("n005"), api.getClipInformations(userId, "news", Arrays.asList("n004", "n005"), 1)
                .execute().body().getClipUniquecodeList());
        // n005 is the only clip this user has made, so it heads the user's clip article list.
        assertEquals("n005", api.getClipArticleList(userId, "news", 1).blockingGet().get(0).getNewscode());

        assertTrue(api.deleteClip(userId, "news", "n005").execute().isSuccessful());
        assertFalse(api.clipInfo(userId, "news", "n005").execute().body().hasUserClipInformation());
        assertEquals(before, Integer.parseInt(api.getArticle("n005").blockingGet().getClips()));
    }

    @Test
    public void followedEditorFillsTheUsersTimeline() throws Exception {
        ApiClient api = ApiClient.getInstance();
        String userId = connect("install-follow").getUserId();
        // A newly connected user's timeline is empty before any follow.
        assertTrue(api.getEditorTimelineList(userId, 1).blockingGet().isEmpty());

        // Following is done as a clip of kind editor on code e02.
        api.addClipSingle(userId, "editor", "e02").blockingGet();
        List<EditorTimelineListItem> timeline = api.getEditorTimelineList(userId, 1).blockingGet();
        assertFalse(timeline.isEmpty());
        // Every timeline item must come from e02, read through the writer's code value.
        for (EditorTimelineListItem item : timeline) assertEquals("e02", item.getWriter().getCode().getValue());
    }
}
