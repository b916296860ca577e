/*
 * Opens the fortune detail screen through a fortune push and checks the HTML that its WebView
 * loads. The helpers share one route: the push starts the activity, and the detail fragment sits
 * in fortune_detail_container and owns the birthday DialogFragment tagged date_picker in its child
 * manager. The first test stores sign code le beforehand and then shares. The second sets no sign,
 * so the picker appears, and it checks the OK path and then the Cancel path on a second screen.
 */
package press.laurier.app.fortune.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.Calendar;

import org.junit.Test;

import app.prefs.AppPreferences;
import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.fortune.activity.FortuneDetailActivity;

/** The fortune screen as the fortune push opens it: the stored sign's fortune, its share menu, the birthday picker. */
public class FortuneDetailFragmentTest extends AppHarness {

    private static FortuneDetailActivity openFortune() {
        start(push("pushtype", "fortune"));
        return follow();
    }

    private static void untilShown(FortuneDetailActivity fortune, String text) {
        WebView page = fortune.findViewById(R.id.fortune_detail_view);
        // Only the most recent loadDataWithBaseURL call is examined, so the text must be in the
        // latest HTML handed to the WebView; a null value means nothing has been loaded yet.
        until(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null
                && shadowOf(page).getLastLoadDataWithBaseURL().data.contains(text));
    }

    private static AlertDialog picker(FortuneDetailActivity fortune) {
        Fragment detail = fortune.getSupportFragmentManager().findFragmentById(R.id.fortune_detail_container);
        // The date_picker fragment is looked up in the detail fragment's child manager, not the
        // activity's; if no such fragment exists, the chained getDialog call throws
        // NullPointerException.
        return (AlertDialog) ((DialogFragment) detail.getChildFragmentManager().findFragmentByTag("date_picker")).getDialog();
    }

    @Test
    public void showsTheStoredSignsFortuneAndSharesIt() {
        AppPreferences.getInstance(app()).setXexText("le");
        FortuneDetailActivity fortune = openFortune();

        untilShown(fortune, "しし座");
        shadowOf(fortune).clickMenuItem(R.id.action_share);

        // The share action wraps its message in a chooser, so the text is read from the inner
        // intent stored in EXTRA_INTENT.
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("しし座の今日の運勢 https://magazine.example/fortune/le",
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withNoStoredSignThePickedBirthdaysFortuneIsShownAndCancelClosesTheScreen() {
        FortuneDetailActivity fortune = openFortune();
        AlertDialog picker = picker(fortune);
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(1990, Calendar.JULY, 25);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals("le", AppPreferences.getInstance(app()).getXexText());
        untilShown(fortune, "しし座");

        // Clearing the stored code makes the next push show the picker again, so Cancel is tried
        // on a fresh screen.
        AppPreferences.getInstance(app()).setXexText("");
        fortune = openFortune();
        picker(fortune).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        // Cancel with no sign to show finishes the activity.
        assertTrue(fortune.isFinishing());
    }
}
