package press.laurier.app.member.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import app.analytics.AnalyticsTracker;
import app.member.view.LoginView;
import app.member.view.SnsConnectView;
import app.sns.presenter.SnsConnectPresenterImpl;
import app.prefs.AppPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import press.laurier.app.R;
import press.laurier.app.member.model.SnsConnectRequestBody;
import press.laurier.app.member.model.TwitterLoginEvent;
import press.laurier.app.member.model.User;

/**
 * Login dialog for Facebook, Twitter and LINE. Each successful sign-in becomes an
 * SnsConnectRequestBody for the presenter, and the outcome goes to a LoginDialogListener.
 */
public class LoginDialogFragment extends DialogFragment implements LoginView {

    public static LoginDialogFragment newInstance() {
        return newInstanceWithSubTitle(null);
    }

    public static LoginDialogFragment newInstanceWithSubTitle(String subTitle) {
        return newInstanceWithSubTitleAndSnsType(subTitle, null);
    }

    /**
     * A null or empty subTitle keeps the layout's subtitle text. A null or empty snsType leaves
     * every provider button visible.
     */
    public static LoginDialogFragment newInstanceWithSubTitleAndSnsType(String subTitle, String snsType) {
        LoginDialogFragment fragment = new LoginDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SUB_TITLE, subTitle);
        args.putString(ARG_SNS_TYPE, snsType);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView
    public TextView mSubTitle;

    @BindView
    public LoginButton mFaceBookLoginButton;

    @BindView
    public TwitterLoginButton mTwitterLoginButton;

    @BindView
    public Button mLineLoginButton;

    @BindView
    public Button mViewFaceBookLoginButton;

    @BindView
    public Button mViewTwitterLoginButton;

    @BindView
    TextView mLoginDialogSummary;

    private CallbackManager callbackManager;

    private AlertDialog dialog;

    private Unbinder unbinder;

    private LoginDialogListener listener;

    private SnsConnectView presenter;

    private ProfileTracker profileTracker;

    /**
     * dialog is only assigned in onCreateDialog, so this must not run before the dialog is
     * created.
     */
    @Override
    public void showProgress() {
        if (listener != null) {
            listener.onLoginDismissed();
        }

        dialog.dismiss();
    }

    /**
     * Undoes showError: outside taps and the negative button can dismiss the dialog again.
     */
    @Override
    public void hideProgress() {
        dialog.setCanceledOnTouchOutside(true);
        dialog.f(DialogInterface.BUTTON_NEGATIVE).setEnabled(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = l1().getLayoutInflater().inflate(R.layout.fragment_login_dialog, null);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().o(this);

        String subTitle = q1().getString(ARG_SUB_TITLE);
        if (!TextUtils.isEmpty(subTitle)) {
            mSubTitle.setText(subTitle);
        }

        // Only public_profile is requested. setFragment makes the SDK deliver its result to this
        // fragment's onActivityResult, which forwards it to callbackManager.
        mFaceBookLoginButton.setReadPermissions("public_profile");
        mFaceBookLoginButton.setFragment(this);

        setupTwitterLogin();

        mLoginDialogSummary.setMovementMethod(LinkMovementMethod.getInstance());

        // Runs after binding because hideSnsButtons touches the bound buttons.
        final String snsType = q1().getString(ARG_SNS_TYPE);
        if (!TextUtils.isEmpty(snsType)) {
            hideSnsButtons(snsType);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(l1());
        // The listener given with util_dialog_cancel reports onLoginCancelled. Back and outside
        // taps reach onCancel instead.
        builder.f(R.string.util_dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onLoginCancelled();
                }
            }
        });
        builder.k(view);
        dialog = builder.a();

        return dialog;
    }

    private static final String ARG_SUB_TITLE = "sub_title";
    private static final String ARG_SNS_TYPE = "sns_type";

    /**
     * onSuccess is left empty. The connect request is sent from the ProfileTracker once a current
     * Profile exists.
     */
    private void setupFacebookLogin() {
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
            }

            @Override
            public void onCancel() {
                presenter.onStart();
            }

            @Override
            public void onError(FacebookException error) {
                presenter.onStop();

                m.a.a.c(error);
            }
        });

        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                // The tracker can fire while no profile is set, and nothing is sent then. The
                // current AccessToken is expected to exist whenever a profile does.
                if (Profile.getCurrentProfile() != null) {
                    String id = AccessToken.getCurrentAccessToken().w();
                    String accessToken = AccessToken.getCurrentAccessToken().u();
                    String screenName = Profile.getCurrentProfile().d();
                    String ljr = AppPreferences.getInstance(l1()).getLjrText();
                    String appVersion = "2.1.2";

                    // All three providers send an empty fifth argument and the stored ljr text.
                    SnsConnectRequestBody body = new SnsConnectRequestBody(id, "facebook", accessToken, screenName, "", ljr, appVersion);

                    presenter.connect(body);
                }

            }
        };
    }

    private void setupTwitterLogin() {
        mTwitterLoginButton.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterSession session = result.data;

                String id = String.valueOf(session.c());
                TwitterAuthToken authToken = session.getAuthToken();
                String accessToken = authToken.f;
                String screenName = session.getUserName();
                String ljr = AppPreferences.getInstance(l1()).getLjrText();
                String appVersion = "2.1.2";

                SnsConnectRequestBody body = new SnsConnectRequestBody(id, "twitter", accessToken, screenName, "", ljr, appVersion);

                presenter.connect(body);
            }

            @Override
            public void failure(TwitterException exception) {
                presenter.onStop();

                m.a.a.c(exception);
            }
        });
    }

    /**
     * Each provider tap logs analytics and calls presenter.disconnect() before starting login. The
     * visible button stands in for the SDK button it clicks.
     */
    @OnClick
    void onClickViewFacebookLoginButton() {
        AnalyticsTracker.getInstance(l1()).trackLoginTap("facebook");

        presenter.disconnect();

        mFaceBookLoginButton.performClick();
    }

    @OnClick
    void onClickViewTwitterLoginButton() {
        AnalyticsTracker.getInstance(l1()).trackLoginTap("twitter");

        presenter.disconnect();

        mTwitterLoginButton.performClick();
    }

    @OnClick
    void onClickLineLoginButton() {
        AnalyticsTracker.getInstance(l1()).trackLoginTap("line");

        presenter.disconnect();

        Intent loginIntent = e.d.b.j.b.b(s1(),
                getString(R.string.line_channel_id));
        // Must equal the request code checked in handleLineResult. Changing only one drops every
        // LINE result.
        startActivityForResult(loginIntent, 8888);
    }

    /**
     * Results for other request codes are ignored here. callbackManager has already seen every
     * result by this point.
     */
    private void handleLineResult(int requestCode, Intent data) {
        // 8888 is the request code of the LINE login started above
        if (requestCode != 8888) {
            return;
        }

        e.d.b.j.c result = e.d.b.j.b.c(data);

        switch (result.c()) {
            case SUCCESS: {
                e.d.b.e_2 credential = result.a();
                e.d.b.f_2 profile = result.b();

                // A SUCCESS status without both credential and profile is handled like a failure.
                if (credential != null && profile != null) {
                    String id = profile.b();
                    String accessToken = credential.a().a();
                    String screenName = profile.a();
                    String ljr = AppPreferences.getInstance(l1()).getLjrText();
                    String appVersion = "2.1.2";

                    SnsConnectRequestBody body = new SnsConnectRequestBody(id, "line", accessToken, screenName, "", ljr, appVersion);

                    presenter.connect(body);
                } else {
                    presenter.onStop();
                }

                break;
            }
            // Cancelling calls onStart, as the Facebook cancel does. Every other status calls
            // onStop, as errors do.
            case CANCEL: {
                presenter.onStart();

                break;
            }
            default: {
                presenter.onStop();

                break;
            }
        }
    }

    @Override
    public void showUser(User user, String snsType) {
        if (listener != null) {
            listener.onLoginSucceeded(user, snsType);
        }

        dialog.dismiss();
    }

    /**
     * Every result goes first to the Facebook callbackManager, created in k2, and then to the LINE
     * handler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        callbackManager.onActivityResult(requestCode, resultCode, data);

        handleLineResult(requestCode, data);
    }

    /**
     * A listener implemented by the fragment from C1() takes precedence over the context. If
     * neither implements it, listener stays null, hence the null checks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment fragment = C1();
        if (fragment instanceof LoginDialogListener) {
            listener = (LoginDialogListener) fragment;
        } else {
            if (context instanceof LoginDialogListener) {
                listener = (LoginDialogListener) context;
            }
        }
    }

    @Override
    public void k2(Bundle savedInstanceState) {
        super.k2(savedInstanceState);

        AnalyticsTracker.getInstance(l1()).trackLoginDialog();

        presenter = new SnsConnectPresenterImpl(this);

        setupFacebookLogin();
    }

    /**
     * Locks the dialog: outside taps and the negative button stop dismissing it until hideProgress
     * restores both.
     */
    @Override
    public void showError() {
        dialog.setCanceledOnTouchOutside(false);
        dialog.f(DialogInterface.BUTTON_NEGATIVE).setEnabled(false);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if (listener != null) {
            listener.onLoginCancelled();
        }
    }

    /**
     * unbind() throws IllegalStateException if the bindings were already cleared, so it must run
     * once per ButterKnife.bind.
     */
    @Override
    public void p2() {
        super.p2();

        profileTracker.d();

        unbinder.unbind();

        EventBus.getDefault().q(this);
    }

    /**
     * After this, listener callbacks are silently skipped by the null checks.
     */
    @Override
    public void s2() {
        super.s2();

        listener = null;
    }

    /**
     * Twitter results arrive as an event rather than through onActivityResult. They are passed to
     * the button that holds the callback from setupTwitterLogin.
     */
    @Subscribe
    public void onTwitterLoginEvent(TwitterLoginEvent event) {
        mTwitterLoginButton.onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
    }

    /**
     * Matching is exact and case-sensitive. An unknown type leaves all three visible buttons
     * shown.
     */
    private void hideSnsButtons(String snsType) {
        switch (snsType) {
            case "facebook": {
                mViewTwitterLoginButton.setVisibility(View.GONE);
                mLineLoginButton.setVisibility(View.GONE);

                break;
            }
            case "twitter": {
                mViewFaceBookLoginButton.setVisibility(View.GONE);
                mLineLoginButton.setVisibility(View.GONE);

                break;
            }
            case "line": {
                mViewFaceBookLoginButton.setVisibility(View.GONE);
                mViewTwitterLoginButton.setVisibility(View.GONE);

                break;
            }
        }
    }

    public interface LoginDialogListener {
        void onLoginSucceeded(User user, String snsType);

        void onLoginDismissed();

        void onLoginCancelled();
    }
}
