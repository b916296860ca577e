package press.laurier.app.article.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.core.data.network.api.ApiClient;
import app.prefs.AppPreferences;
import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.article.customview.CheckableFloatingActionButton;
import press.laurier.app.article.model.Article;
import press.laurier.app.article.model.ArticleRelatedLink;
import press.laurier.app.clip.model.ClipEvent;
import press.laurier.app.member.fragment.LoginDialogFragment;
import press.laurier.app.tag.activity.TagArticleListActivity;

/** The article screen as a user opens it from a link: its page, links, clip, share, in-article links and members gate. */
public class ArticleActivityTest extends AppHarness {
    /**
     * Filled by onClipEvent once the clip test registers this test object on the default EventBus.
     */
    private final List<ClipEvent> clipEvents = new ArrayList<>();

    /** Opens the article from its link and lets the WebView report the page loaded, as the browser engine does. */
    private static ArticleActivity open(String code) {
        // HomeActivity receives the link and starts ArticleActivity; follow() waits for that start
        // and runs it.
        start(link("laurierpress://press.laurier/article/" + code));
        ArticleActivity article = follow();
        WebView page = article.findViewById(R.id.article_view);
        // onPageFinished is reported only once HTML has been loaded, since reporting it earlier
        // would come before any content.
        until(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://news.example/");
        settle();
        return article;
    }

    /** A tap on a link inside the article's page. */
    private static void tap(ArticleActivity article, String url) {
        WebView page = article.findViewById(R.id.article_view);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // A true result means the app handles the URL itself instead of letting the WebView
        // navigate to it.
        assertTrue(client.shouldOverrideUrlLoading(page, url));
        settle();
    }

    @Subscribe
    public void onClipEvent(ClipEvent event) {
        clipEvents.add(event);
    }

    @Test
    public void articleShowsItsPageThenRelatedAndPickupLinksAndCopyright() {
        // Expected values are fetched before opening, from the same server the activity loads
        // from; "love" is the pickup category code as it stands.
        Article expected = ApiClient.getInstance().getArticle("n001").blockingGet();
        String firstPickup = ApiClient.getInstance().getArticlePickupLinks("love").blockingGet().get(0).getTitle();

        ArticleActivity article = open("n001");

        WebView page = article.findViewById(R.id.article_view);
        assertEquals(expected.getHtml(), shadowOf(page).getLastLoadDataWithBaseURL().data);
        List<String> texts = new ArrayList<>();
        texts.add(expected.getCopyright());
        for (ArticleRelatedLink link : expected.getRelatedLinkList()) texts.add(link.getTitle());
        texts.add(firstPickup);
        // containsAll checks presence only, not the order on screen.
        assertTrue(shownTexts(article).containsAll(texts));
    }

    @Test
    public void unknownArticleShowsTheErrorView() {
        start(link("laurierpress://press.laurier/article/n999"));
        ArticleActivity article = follow();

        until(() -> article.findViewById(R.id.api_error_view).isShown());
        assertEquals(View.GONE, article.findViewById(R.id.article_view).getVisibility());
        assertTrue(shownTexts(article).contains(article.getString(R.string.api_error_message)));
    }

    @Test
    public void clipButtonClipsAndUnclipsOnTheServerAndFollowsOtherScreens() {
        ArticleActivity article = open("n003");
        // Registered after opening, so only events caused by the clicks below are recorded.
        EventBus.getDefault().register(this);
        CheckableFloatingActionButton clip = article.findViewById(R.id.article_clip);

        clip.performClick();
        settle();
        assertTrue(clip.isChecked());
        assertTrue(clipped("news", "n003"));
        assertEquals("n003", clipEvents.get(0).getNewscode());
        assertTrue(clipEvents.get(0).isClipped());
        // A second, freshly opened instance shows the clip as checked, so the clip state is read
        // from the server rather than kept per screen.
        assertTrue(((CheckableFloatingActionButton) open("n003").findViewById(R.id.article_clip)).isChecked());

        // This clicks the first activity's button again, not the one in the instance just opened.
        clip.performClick();
        settle();
        assertFalse(clipped("news", "n003"));

        // The server no longer holds the clip, yet a posted event checks the button, so the button
        // follows the event.
        EventBus.getDefault().post(new ClipEvent("n003", true));
        settle();
        assertTrue(clip.isChecked());
    }

    @Test
    public void shareOffersTheArticleLinkAndShareLinksStartTheSnsApps() {
        ArticleActivity article = open("n001");
        Article shown = ApiClient.getInstance().getArticle("n001").blockingGet();

        // The share action starts a chooser whose wrapped intent carries "share title + space +
        // share URL" as its text.
        assertTrue(((Toolbar) article.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_share, 0));
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(shown.getShareTitle() + " " + shown.getShareUrl(),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Installs a minimal package entry so the app finds the Twitter app. No LINE package is
        // installed, which is why the LINE share shows a toast instead.
        PackageInfo twitter = new PackageInfo();
        twitter.packageName = "com.twitter.android";
        twitter.applicationInfo = new ApplicationInfo();
        twitter.applicationInfo.packageName = twitter.packageName;
        shadowOf(app().getPackageManager()).installPackage(twitter);
        tap(article, "laurierpress://press.laurier/share/twitter");
        Intent tweet = nextStarted();
        assertEquals("com.twitter.android", tweet.getPackage());
        assertTrue(tweet.getStringExtra(Intent.EXTRA_TEXT).startsWith(shown.getShareTitle() + " " + shown.getShareUrl()));

        tap(article, "laurierpress://press.laurier/share/line");
        assertEquals(article.getString(R.string.share_line_no_package), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksInTheArticleOpenTheTagFollowTheWriterOrOpenACustomTab() {
        ArticleActivity article = open("n001");

        // The last path segment of the tag link becomes EXTRA_ARTICLE_TAG.
        tap(article, "laurierpress://press.laurier/tag/デート");
        Intent tag = nextStarted();
        assertEquals(TagArticleListActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals("デート", tag.getStringExtra("EXTRA_ARTICLE_TAG"));

        // The on and off URLs follow and unfollow the writer e01 on the server for the logged-in
        // user.
        tap(article, "jsnotify://follow_action/?on");
        assertTrue(clipped("editor", "e01"));
        tap(article, "jsnotify://follow_action/?off");
        assertFalse(clipped("editor", "e01"));

        // The analytics URL is consumed without starting anything.
        tap(article, "laurierpress://press.laurier/analytics/article/tap/top");
        assertNull(nextStarted());

        // Any other https URL opens a Custom Tab: the intent carries the URL as data and a session
        // extra.
        tap(article, "https://magazine.example/shop");
        Intent tab = nextStarted();
        assertEquals("https://magazine.example/shop", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void membersOnlyArticleAsksANonMemberToLogInAndCancellingClosesIt() {
        // n009 is members-only, so a non-member gets the login dialog as a child of the article
        // page.
        ArticleActivity article = open("n009");
        LoginDialogFragment login = loginDialog(article);
        login.getDialog().findViewById(R.id.twitter_login_button_view).performClick();
        settle();
        assertEquals(article.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isAdded());
        assertFalse(article.isFinishing());
        assertTrue(AppPreferences.getInstance(app()).isMember());
        assertNull(loginDialog(open("n009")));

        // After setNvhInt(0) the test expects the next open to ask for login again.
        AppPreferences.getInstance(app()).setNvhInt(0);
        ArticleActivity again = open("n009");
        ((AlertDialog) loginDialog(again).getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void relatedAndPickupLinkTapsOpenThoseArticles() {
        Article shown = ApiClient.getInstance().getArticle("n001").blockingGet();
        String pickup = ApiClient.getInstance().getArticlePickupLinks("love").blockingGet().get(0).getNewscode();
        ArticleActivity article = open("n001");

        ((RecyclerView) article.findViewById(R.id.article_related_link_list)).getChildAt(0).performClick();
        assertEquals(shown.getRelatedLinkList().get(0).getNewsCodeFromUrl(), nextStarted().getStringExtra(ArticleActivity.EXTRA_NEWSCODE));
        ((RecyclerView) article.findViewById(R.id.article_pickup_link_list)).getChildAt(0).performClick();
        assertEquals(pickup, nextStarted().getStringExtra(ArticleActivity.EXTRA_NEWSCODE));
    }

    @Test
    public void aFollowedWriterIsMarkedOnThePageAndAMediaArticleFollowsItsSource() {
        // On first open no follow script is evaluated; following then marks the source s04 on the
        // server.
        ArticleActivity first = open("n005");
        WebView firstPage = first.findViewById(R.id.article_view);
        assertNull(shadowOf(firstPage).getLastEvaluatedJavascript());
        tap(first, "jsnotify://follow_action/?on");
        assertTrue(clipped("source", "s04"));

        ArticleActivity again = open("n005");
        WebView page = again.findViewById(R.id.article_view);
        // The reopened page is expected to run initFollowed(); once it learns of the follow.
        until(() -> "initFollowed();".equals(shadowOf(page).getLastEvaluatedJavascript()));
    }

    @Test
    public void offlineTheArticleSaysSoInsteadOfLoading() {
        // No active network makes the app treat the device as offline.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Started directly with newIntent, with no link, because the offline check comes before
        // any loading.
        ArticleActivity article = start(ArticleActivity.newIntent(app(), "n001"));

        assertTrue(shownTexts(article).contains(article.getString(R.string.api_no_network_message)));
        // Offline, no HTML is ever handed to the WebView.
        assertNull(shadowOf((WebView) article.findViewById(R.id.article_view)).getLastLoadDataWithBaseURL());
    }

    private static LoginDialogFragment loginDialog(ArticleActivity article) {
        // Returns null when no dialog is shown; the cast of null passes.
        Fragment page = article.getSupportFragmentManager().findFragmentById(R.id.article_container);
        return (LoginDialogFragment) page.getChildFragmentManager().findFragmentByTag("LoginDialogFragment");
    }
}
