/*
 * Feeds hand-built links to the UriParser singleton and checks the value each parse method takes
 * from the path. It then checks that links with the wrong scheme, host, first segment or number of
 * segments give null or false.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import press.laurier.app.editor.model.Editor;
import press.laurier.app.media.model.Media;

/** The laurierpress://press.laurier/... link forms UriParser routes, and links it must refuse. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UriParserTest {
    private final UriParser parser = UriParser.getInstance();

    /**
     * Every link gets the same scheme and host, so each assertion varies only the path.
     */
    private static Uri link(String path) {
        return Uri.parse("laurierpress://press.laurier/" + path);
    }

    @Test
    public void eachLinkFormGivesItsParameters() {
        assertEquals("n100", parser.parseArticleId(link("article/n100")));
        // Editor links carry two segments, news then e7, and the parsed key holds e7 as its code
        // together with news.
        assertEquals(new Editor.EditorKey(new Editor.EditorCode("e7"), "news"),
                parser.parseEditorParams(link("editor/news/e7")).getKey());
        assertEquals(new Media.MediaKey(new Media.MediaCode("s3")), parser.parseMediaParams(link("source/s3")).getKey());
        assertEquals("ar", parser.parseFortuneId(link("fortune/ar")));
        assertEquals("cafe", parser.parseTagId(link("tag/cafe")));
        assertEquals("line", parser.parseShareId(link("share/line")));
        // Analytics links need three segments after analytics, which are read as category, action
        // and label.
        assertEquals("category: article, action: tap, label: top",
                parser.parseAnalyticsEvent(link("analytics/article/tap/top")).toString());
        // The same link also maps to a Firebase event named select_content.
        assertEquals("select_content", parser.parseFirebaseAnalyticsEvent(link("analytics/article/tap/top")).getEventName());
    }

    @Test
    public void foreignSchemeHostOrShapeIsRefused() {
        // The same path over https gives null, so only the laurierpress scheme is accepted.
        assertNull(parser.parseArticleId(Uri.parse("https://press.laurier/article/n100")));
        assertNull(parser.parseEditorParams(Uri.parse("laurierpress://other.host/editor/news/e7")));
        // Each parser checks the first segment, so the tag parser refuses an article link.
        assertNull(parser.parseTagId(link("article/n100")));
        // Two segments after analytics are too few, so the parser gives null.
        assertNull(parser.parseAnalyticsEvent(link("analytics/article/tap")));
        // A link with this custom scheme is not treated as a network URL.
        assertFalse(parser.isNetworkUrl(link("article/n100")));
    }
}
