/*
 * Exercises SettingFragment inside HomeActivity, reached by selecting the setting item on the
 * bottom bar. openSettings stores the activity in the home field, which logIn and the push test
 * use later, so each test calls it first. Rows are tapped through tap, which returns the
 * AlertDialog of a child DialogFragment found by tag, or through tapRow, which returns the next
 * started intent. Login state is read from AppPreferences, from the visibility of the login and
 * logout rows, and from the latest toast.
 */
package press.laurier.app.setting.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.Profile;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;
import com.twitter.sdk.android.core.TwitterCore;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.prefs.AppPreferences;
import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.home.activity.HomeActivity;
import press.laurier.app.information.activity.InformationListActivity;

/** The Setting tab as a user reaches it from the bottom bar: log in and out, its rows, push switches, birthday. */
public class SettingFragmentTest extends AppHarness {
    /**
     * Set by openSettings; logIn sends the LINE result to it, and the push test switches its
     * bottom bar.
     */
    private HomeActivity home;

    private SettingFragment openSettings() {
        home = start(HomeActivity.class);
        ((BottomNavigationView) home.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.bottombar_setting);
        settle();
        // The fragment is looked up in home_container only after settle, so the tab switch has
        // finished.
        return (SettingFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /** Taps a row and returns the dialog it shows under that tag. */
    private static AlertDialog tap(SettingFragment settings, int row, String dialog) {
        settings.getView().findViewById(row).performClick();
        settle();
        // The dialog belongs to SettingFragment's child fragment manager; if no fragment has this
        // tag, the getDialog call throws NullPointerException.
        return (AlertDialog) ((DialogFragment) settings.getChildFragmentManager().findFragmentByTag(dialog)).getDialog();
    }

    private static Intent tapRow(SettingFragment settings, int row) {
        settings.getView().findViewById(row).performClick();
        settle();
        // settle runs before the intent is taken, so the click's work has finished.
        return nextStarted();
    }

    private static AppPreferences prefs() {
        return AppPreferences.getInstance(app());
    }

    /**
     * Logged in means the login row is GONE and the logout row VISIBLE, and the reverse when
     * logged out; toast is a string resource id that is compared with the latest toast's text.
     */
    private static void assertShown(SettingFragment settings, boolean loggedIn, int toast) {
        View screen = settings.getView();
        assertEquals(loggedIn ? View.GONE : View.VISIBLE, screen.findViewById(R.id.setting_member_login).getVisibility());
        assertEquals(loggedIn ? View.VISIBLE : View.GONE, screen.findViewById(R.id.setting_member_logout).getVisibility());
        assertEquals(app().getString(toast), ShadowToast.getTextOfLatestToast());
    }

    private static void assertMember(SettingFragment settings, String sns) {
        // A member is read as getNvhInt equal to 1 and getAumText equal to the SNS name, for
        // example "twitter".
        assertEquals(1, prefs().getNvhInt());
        assertEquals(sns, prefs().getAumText());
        assertShown(settings, true, R.string.login_success);
    }

    /**
     * Logs in from the login row with one SNS button. The LINE login screen answers the app at once; for Facebook the
     * SDK starts its login screen, and the token and profile become current as the SDK makes them once Facebook accepts.
     * Returns once the app has the server's answer and closes the dialog.
     */
    private void logIn(SettingFragment settings, int button) {
        AlertDialog login = tap(settings, R.id.setting_member_login, "LoginDialogFragment");
        login.findViewById(button).performClick();
        // Twitter has no branch of its own: after its click the method goes straight to waiting
        // for the dialog to close.
        if (button == R.id.line_login_button) {
            // The LINE login intent is started, and then an OK result for it is sent to home, as
            // if that screen had returned.
            Intent lineLogin = started();
            start(lineLogin);
            shadowOf(home).receiveResult(lineLogin, Activity.RESULT_OK, new Intent());
        } else if (button == R.id.facebook_login_button_view) {
            assertEquals(FacebookActivity.class.getName(), started().getComponent().getClassName());
            // The token's application id must be the app's facebook_app_id resource.
            AccessToken.setCurrentAccessToken(new AccessToken("fb-token", app().getString(R.string.facebook_app_id),
                    "fb-user", null, null, null, AccessTokenSource.WEB_VIEW, null, null, null));
            Profile.setCurrentProfile(new Profile("fb-user", "Fumi", null, "Sato", "Fumi Sato", null));
        }
        // The dialog closing marks the end of the login attempt, whether it succeeded or failed.
        until(() -> !login.isShowing());
    }

    @Test
    public void facebookLoginMakesTheUserAMember() {
        SettingFragment settings = openSettings();

        logIn(settings, R.id.facebook_login_button_view);

        assertMember(settings, "facebook");
    }

    @Test
    public void cancelledOrRefusedLoginLeavesSettingsLoggedOut() {
        SettingFragment settings = openSettings();

        AlertDialog login = tap(settings, R.id.setting_member_login, "LoginDialogFragment");
        // The negative button closes the dialog without a login attempt, so the fragment is gone
        // and no toast is shown.
        login.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertNull(settings.getChildFragmentManager().findFragmentByTag("LoginDialogFragment"));
        assertNull(ShadowToast.getLatestToast());

        // setLjrText gets this value before the Twitter attempt, and that attempt must then end
        // logged out with the failure toast.
        prefs().setLjrText("no-such-token");
        logIn(settings, R.id.twitter_login_button_view);
        assertEquals(0, prefs().getNvhInt());
        assertEquals("", prefs().getAumText());
        assertShown(settings, false, R.string.login_failed);
    }

    @Test
    public void twitterOrLineLoginMakesTheUserAMemberAndLogoutSignsOutOfTheSnsAndDisconnects() {
        SettingFragment settings = openSettings();
        // Both SNSs run in one activity, so each pass must end logged out for the next login to
        // start from the login row.
        for (String sns : new String[]{"twitter", "line"}) {
            logIn(settings, sns.equals("twitter") ? R.id.twitter_login_button_view : R.id.line_login_button);
            assertMember(settings, sns);

            AlertDialog logout = tap(settings, R.id.setting_member_logout, "LogoutDialogFragment");
            logout.findViewById(R.id.logout_ok_button).performClick();
            until(() -> !logout.isShowing());

            // Logout must clear both the Twitter active session and the LINE session field, and it
            // must reset getNvhInt to 0 and getAumText to empty.
            assertNull(TwitterCore.getInstance().getSessionManager().getActiveSession());
            assertNull(LineAuthenticationActivity.session);
            assertEquals(0, prefs().getNvhInt());
            assertEquals("", prefs().getAumText());
            assertShown(settings, false, R.string.logout_success);
        }
    }

    @Test
    public void rowsOpenTheirScreensAndPages() {
        SettingFragment settings = openSettings();

        assertEquals(InformationListActivity.class.getName(),
                tapRow(settings, R.id.setting_info).getComponent().getClassName());
        Intent share = tapRow(settings, R.id.setting_share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(app().getString(R.string.setting_share_text),
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("market://details?id=press.laurier.app", tapRow(settings, R.id.setting_review).getDataString());
        // The support address embeds the install id, so the expected text is built from
        // getOrCreateInstallId.
        String installId = prefs().getOrCreateInstallId();
        assertEquals("https://help.example/hc/ja/requests/new?ticket_form_id=625567&uuid=423" + installId + "124",
                tapRow(settings, R.id.setting_support).getDataString());
        assertEquals("https://help.example/hc/ja/categories/115001215128",
                tapRow(settings, R.id.setting_help).getDataString());
        assertEquals("https://info.example/top/protection/privacy.html",
                tapRow(settings, R.id.setting_privacy).getDataString());
        assertEquals(OssLicensesMenuActivity.class.getName(),
                tapRow(settings, R.id.setting_license).getComponent().getClassName());
    }

    @Test
    public void tenthTapOnTheVersionCopiesTheInstallId() {
        SettingFragment settings = openSettings();
        View version = settings.getView().findViewById(R.id.version_container);
        assertEquals("2.1.2", ((TextView) settings.getView().findViewById(R.id.version)).getText().toString());

        // Nine taps must leave no toast, and only the tenth copies the id.
        for (int i = 0; i < 9; i++) {
            version.performClick();
            settle();
        }
        assertNull(ShadowToast.getLatestToast());
        version.performClick();

        // The clipboard's first item must hold the install id.
        assertEquals(app().getString(R.string.setting_id_copied), ShadowToast.getTextOfLatestToast());
        assertEquals(prefs().getOrCreateInstallId(),
                app().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pushSwitchesAreSentWhenLeavingSettings() {
        SettingFragment settings = openSettings();

        // The switches are only tapped here; after home is selected on the bottom bar, both push
        // preferences must read false.
        settings.getView().findViewById(R.id.setting_push_info_switch).performClick();
        settings.getView().findViewById(R.id.setting_push_member_switch).performClick();
        ((BottomNavigationView) home.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.bottombar_home);

        until(() -> !prefs().isNormalPushEnabled() && !prefs().isMemberPushEnabled());
    }

    @Test
    public void birthdayPickerStoresTheDateAndItsSignAndShowsTheDateAgain() {
        SettingFragment settings = openSettings();

        AlertDialog picker = tap(settings, R.id.setting_birthday, "date_picker");
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(1990, Calendar.JULY, 25);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals(1990, prefs().getBdnInt());
        assertEquals(Calendar.JULY, prefs().getNexInt());
        assertEquals(25, prefs().getMn2Int());
        // The sign stored for the picked date is expected to be "le".
        assertEquals("le", prefs().getXexText());
        // Reopening the picker must show the stored year, month and day again.
        DatePicker shown = tap(settings, R.id.setting_birthday, "date_picker").findViewById(R.id.date_picker);
        assertEquals(Arrays.asList(1990, Calendar.JULY, 25),
                Arrays.asList(shown.getYear(), shown.getMonth(), shown.getDayOfMonth()));
    }
}
