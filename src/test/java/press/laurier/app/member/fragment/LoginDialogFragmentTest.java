/*
 * Drives the re-login path. A HomeActivity is started, a user is connected and saved in
 * SessionStore, two preferences are set, and AuthManager.autoLogin runs. The test then waits for
 * the dialog tagged LoginDialogFragment on the home activity. It checks that the dialog shows the
 * re-login subtitle with only the LINE button visible, and it checks the preferences afterwards.
 */
package press.laurier.app.member.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;

import app.core.data.network.api.ApiClient;
import app.member.login.AuthManager;
import app.member.login.SessionStore;
import app.prefs.AppPreferences;
import press.laurier.app.R;
import press.laurier.app.application.AppHarness;
import press.laurier.app.home.activity.HomeActivity;
import press.laurier.app.member.model.ConnectRequestBody;
import press.laurier.app.member.model.User;

/** The re-login prompt: a start with an expired session of an SNS member asks to log in again with that SNS. */
public class LoginDialogFragmentTest extends AppHarness {

    @Test
    public void expiredSessionOfALineMemberAsksToLogInAgainWithLine() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        AppPreferences prefs = AppPreferences.getInstance(app());
        User user = ApiClient.getInstance().connectUser(new ConnectRequestBody("install-relogin", "android", "2.1.2"))
                .execute().body();
        // The saved user, the past timestamp in set26Text and "line" in setAumText must all be in
        // place before autoLogin runs, since they are the state that the dialog's content is
        // checked against.
        SessionStore.create(app()).saveUser(user);
        prefs.set26Text("2000-01-01 00:00:00");
        prefs.setAumText("line");

        AuthManager.create(app()).autoLogin();

        // The dialog is added by tag to the activity's fragment manager; once it exists, settle
        // lets its views finish before they are read.
        until(() -> home.getSupportFragmentManager().findFragmentByTag("LoginDialogFragment") != null);
        settle();
        Dialog relogin = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("LoginDialogFragment")).getDialog();
        assertEquals(app().getString(R.string.login_dialog_re_login_subtitle),
                ((TextView) relogin.findViewById(R.id.login_dialog_subtitle)).getText().toString());
        // Only the button of the SNS stored through setAumText stays visible, and the Twitter and
        // Facebook views are GONE.
        assertEquals(View.VISIBLE, relogin.findViewById(R.id.line_login_button).getVisibility());
        assertEquals(View.GONE, relogin.findViewById(R.id.twitter_login_button_view).getVisibility());
        assertEquals(View.GONE, relogin.findViewById(R.id.facebook_login_button_view).getVisibility());
        // After autoLogin, getKtsText must no longer equal the saved user's id and getAumText must
        // be cleared to an empty string.
        assertNotEquals(user.getUserId(), prefs.getKtsText());
        assertEquals("", prefs.getAumText());
    }
}
