/*
 * Checks MediaActivity as reached from a source deep link for code s01. The user clips s01 before
 * the link opens, so the follow button must start checked. The test then waits for seven articles,
 * compares the name and clip count on screen, turns following off with a tap, and checks that the
 * first article opens with news code n036.
 */
package press.laurier.app.media.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;

import app.core.data.network.api.ApiClient;
import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.article.activity.ArticleActivity;
import press.laurier.app.list.customview.EditorListFollowView;

/** A source link opens the media's page: name, clip count, follow state, and the media's articles. */
public class MediaActivityTest extends AppHarness {

    @Test
    public void sourceLinkShowsTheMediaItsFollowStateWhichATapTurnsOffAndTheArticles() {
        // The checked follow button asserted below depends on this clip; blockingGet ensures it
        // exists before the link starts.
        ApiClient.getInstance().addClipSingle(user(), "source", "s01").blockingGet();
        start(link("laurierpress://press.laurier/source/s01"));
        MediaActivity media = follow();
        RecyclerView articles = media.findViewById(R.id.articlesList);
        until(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() == 7);
        // The expected count is fetched by the activity's writer key, so the test has no fixed
        // number.
        String clips = ApiClient.getInstance().fetchMedia(media.getWriterKey()).blockingGet().getClipCount(); // the stand-in's count
        assertTrue(shownTexts(media).containsAll(Arrays.asList("Style Daily", clips, "Follow")));

        EditorListFollowView follow = media.findViewById(R.id.followButton);
        assertTrue(follow.isChecked());
        follow.performClick();
        // The tap's effect is checked by polling clipped until s01 is no longer recorded for the
        // user.
        until(() -> !clipped("source", "s01"));

        row(articles, 0).itemView.performClick();
        assertEquals("n036", started().getStringExtra(ArticleActivity.EXTRA_NEWSCODE));
    }
}
