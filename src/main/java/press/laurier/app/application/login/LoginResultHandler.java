/*
 * Handles the results of the login dialog for the fragments that extend it. On success it saves
 * the user and the aum text, shows a toast and, if setReturnUrl was called first, opens that
 * article. Cancelling is only tracked in analytics, and dismissal shows a failure toast.
 */
package press.laurier.app.application.login;

import android.text.TextUtils;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.member.login.SessionStore;
import app.prefs.AppPreferences;

import press.laurier.app.R;
import press.laurier.app.application.rx.ApiCall;
import press.laurier.app.article.activity.ArticleActivity;
import press.laurier.app.member.fragment.LoginDialogFragment;
import press.laurier.app.member.model.User;

public abstract class LoginResultHandler extends BaseFragment implements ApiCall, LoginDialogFragment.LoginDialogListener {
    private String returnUrl;

    protected void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    @Override
    public void onLoginSucceeded(User user, String aumText) {
        SessionStore.create(getActivity()).saveUser(user);
        AppPreferences.getInstance(getActivity()).setAumText(aumText);

        // notify user
        Toast.makeText(getActivity().getApplicationContext(), R.string.login_success, Toast.LENGTH_LONG).show();

        // TextUtils.isEmpty covers both null and empty, so without an earlier setReturnUrl call
        // nothing is opened; the stored value goes to the same intent factory that openArticle
        // uses for a newscode.
        if (!TextUtils.isEmpty(returnUrl)) {
            // navigate to the stored article
            startActivity(ArticleActivity.
                    newIntent(getActivity(), returnUrl));
        }
    }

    @Override
    public void onLoginCancelled() {
        AnalyticsTracker.getInstance(getActivity()).trackLoginTap("cancel");
    }

    @Override
    public void onLoginDismissed() {
        // notify user
        Toast.makeText(getActivity().getApplicationContext(), R.string.login_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoginDialog() {
        LoginDialogFragment dialog = LoginDialogFragment.newInstance();
        // The dialog goes through the child fragment manager, so it belongs to this fragment
        // rather than to the activity.
        dialog.show(getChildFragmentManager(), "LoginDialogFragment");
    }

    @Override
    public void openArticle(String newscode) {
        startActivity(ArticleActivity.newIntent(getActivity(), newscode));
    }
}
