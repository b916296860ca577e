/*
 * Checks the Instagram post screen and the item screen it leads to, using post 101 in category
 * fashion and item 201. openPost logs a user in first and then starts the activity from the
 * activity's own createIntent; text and tapCaption read views and fire caption spans directly. The
 * tests cover what the post shows together with its hashtag and clip actions, what an item shows
 * along with its related items, store link and clip toggle, and an item screen destroyed before
 * its data arrives followed by a recreated one.
 */
package press.laurier.app.instagram.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.article.customview.CheckableFloatingActionButton;
import press.laurier.app.item.activity.ItemActivity;
import press.laurier.app.search.activity.SearchResultActivity;

/** The Instagram post screen and the item screen a tap on one of its items opens. */
public class InstagramActivityTest extends AppHarness {

    /** The post screen as the trend list opens it, once the app's start has logged the user in. */
    private static InstagramActivity openPost(int id, String category) {
        user();
        return start(InstagramActivity.createIntent(app(), id, category));
    }

    /** The text of a view below the fold. */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the caption's link that starts at the given text, as a tap on it does. */
    private static void tapCaption(TextView caption, String link) {
        Spanned text = (Spanned) caption.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // A span fires only when the caption text at the span's start offset begins with the
            // given link, so a hashtag argument selects the span that covers that hashtag; if
            // several spans match, each one fires.
            if (text.toString().startsWith(link, text.getSpanStart(span))) span.onClick(caption);
        }
    }

    @Test
    public void postShowsSliderLikesCaptionDateAndRelatedSectionsAndClips() {
        InstagramActivity post = openPost(101, "fashion");

        until(() -> shownTexts(post).contains("eri_style"));
        assertTrue(shownTexts(post).contains("表参道"));
        assertEquals("320 likes", text(post, R.id.instagram_liked_text));
        assertEquals("今日の通勤コーデ。#春コーデ #プチプラ", text(post, R.id.instagram_text));
        assertEquals("2025年05月20日", text(post, R.id.instagram_display_date));
        // The slider and its indicator must agree for this post: two pages and two indicator
        // children.
        assertEquals(2, ((ViewPager) post.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(2, ((ViewGroup) post.findViewById(R.id.indicator)).getChildCount());
        // All three related sections are checked in one condition, so the wait ends only when
        // every one of them is shown.
        until(() -> post.findViewById(R.id.related_article_container).isShown()
                && post.findViewById(R.id.related_item_container).isShown()
                && post.findViewById(R.id.related_instagram_container).isShown());

        tapCaption(post.findViewById(R.id.instagram_text), "#春コーデ");
        Intent search = nextStarted();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        // The hashtag reaches the search screen without its leading #.
        assertEquals("春コーデ", search.getStringExtra("EXTRA_SEARCH_QUERY"));

        CheckableFloatingActionButton clip = post.findViewById(R.id.instagram_clip);
        clip.performClick();
        settle();
        assertTrue(clip.isChecked());
        // The button's checked state and the stored clip of kind instagram and code 101 must both
        // reflect the tap.
        assertTrue(clipped("instagram", "101"));
    }

    @Test
    public void itemFromThePostShowsNameBrandPriceStoreLinkRelatedItemsAndClips() {
        InstagramActivity post = openPost(101, "fashion");
        RecyclerView items = post.findViewById(R.id.related_item_list);
        until(() -> items.getChildCount() > 0);
        // The first related item of post 101 is item 201, whose values the rest of the test
        // expects.
        items.getChildAt(0).performClick();
        ItemActivity item = follow();

        until(() -> shownTexts(item).contains("リネンブレンドシャツ"));
        assertEquals("Maison L", text(item, R.id.item_brand));
        assertEquals("¥6,900", text(item, R.id.item_price));
        assertEquals(2, ((ViewPager) item.findViewById(R.id.viewPager)).getAdapter().getCount());
        RecyclerView related = item.findViewById(R.id.related_item_list);
        until(() -> related.getChildCount() > 0);
        related.getChildAt(0).performClick();
        // A related item opens another item screen; only the target class is checked.
        assertEquals(ItemActivity.class.getName(), nextStarted().getComponent().getClassName());

        item.findViewById(R.id.item_check_button).performClick();
        // The check button opens the store address as the intent's data.
        assertEquals("https://store.example/items/201", nextStarted().getDataString());

        CheckableFloatingActionButton clip = item.findViewById(R.id.item_clip);
        clip.performClick();
        settle();
        assertTrue(clipped("item", "201"));
        // A second tap removes the clip, so the toggle ends where it began.
        clip.performClick();
        settle();
        assertFalse(clipped("item", "201"));
    }

    @Test
    public void itemScreenLeftBeforeItsDataArrivesCrashesNotAndRecreatedKeepsItsStoreLink() {
        user();
        Intent open = ItemActivity.createIntent(app(), 201);
        ActivityController<ItemActivity> left = Robolectric.buildActivity(ItemActivity.class, open).setup();
        // The first screen is paused, stopped and destroyed right after setup, so any request it
        // started finishes after destroy; the test passes only if nothing throws during settle.
        left.pause().stop().destroy();
        settle();

        // A second screen built from the same intent is recreated at once, and the store link must
        // still work on the new instance once its data shows.
        ItemActivity item = Robolectric.buildActivity(ItemActivity.class, open).setup().recreate().get();
        until(() -> shownTexts(item).contains("リネンブレンドシャツ"));
        item.findViewById(R.id.item_check_button).performClick();
        assertEquals("https://store.example/items/201", nextStarted().getDataString());
    }
}
