/*
 * Drives the editor screen from a deep link and checks it against what the API client returns. The
 * first test waits for three article rows, compares the profile texts with the editor's own clip
 * count, and then uses the social button, the follow button and an article row in that order. The
 * second test opens editor code e99 and expects the error view, with the article container and the
 * app bar hidden.
 */
package press.laurier.app.editor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;

import app.core.data.network.api.ApiClient;
import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.article.activity.ArticleActivity;

/** An editor link opens the editor's page: profile, links, follow, and the editor's articles. */
public class EditorActivityTest extends AppHarness {

    @Test
    public void editorLinkShowsTheProfileTheLinksTheFollowButtonAndTheArticles() {
        start(link("laurierpress://press.laurier/editor/love/e01"));
        EditorActivity editor = follow();
        RecyclerView articles = editor.findViewById(R.id.articlesList);
        // The null check on the adapter comes first because the condition can run before the list
        // has an adapter at all; three rows is what editor e01 yields.
        until(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() == 3);
        // The clip count is fetched for the screen's own writer key, so the text the assertion
        // looks for follows whatever the API client answers for that editor.
        String clips = ApiClient.getInstance().fetchEditor(editor.getWriterKey()).blockingGet().getClipCount(); // the stand-in's count
        assertTrue(shownTexts(editor).containsAll(Arrays.asList("佐藤 みゆ", clips, "恋愛コラムを担当。", "Follow")));

        assertFalse(editor.findViewById(R.id.instagramButton).isShown()); // e01 has Twitter and a site only
        editor.findViewById(R.id.twitterButton).performClick();
        Intent twitter = started();
        assertEquals(Intent.ACTION_VIEW, twitter.getAction());
        assertEquals(Uri.parse("https://twitter.com/miyu_sato"), twitter.getData());

        editor.findViewById(R.id.followButton).performClick();
        // Following an editor is recorded as a clip of kind editor with code e01, so the check
        // goes through clipped and not through the button's appearance.
        until(() -> clipped("editor", "e01"));

        row(articles, 0).itemView.performClick();
        // Row 0 of e01's article list carries newscode n029, which must reach the article screen
        // under ArticleActivity.EXTRA_NEWSCODE.
        assertEquals("n029", started().getStringExtra(ArticleActivity.EXTRA_NEWSCODE));
    }

    @Test
    public void anEditorTheServerDoesNotKnowShowsTheErrorView() {
        start(link("laurierpress://press.laurier/editor/love/e99"));
        EditorActivity editor = follow();

        assertTrue(editor.findViewById(R.id.apiErrorView).isShown());
        assertFalse(editor.findViewById(R.id.articlesContainer).isShown());
        assertFalse(editor.findViewById(R.id.appBar).isShown());
    }
}
