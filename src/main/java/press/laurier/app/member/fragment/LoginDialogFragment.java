/*
 * Shows a login dialog offering Facebook, Twitter and LINE sign-in and turns each provider's
 * success into an SnsConnectRequestBody for presenter.connect. The fragment hands itself to
 * SnsConnectPresenterImpl as its view; showUser, showLoginFailed, lockDialog and unlockDialog then
 * report to the host's LoginDialogListener or guard the dialog. Setup follows the lifecycle:
 * onAttach finds the listener, onCreate builds the presenter and the Facebook callback and
 * tracker, onCreateDialog binds views, registers on EventBus and wires Twitter, and onDestroy
 * undoes the tracker, bindings and registration. Twitter results arrive through an EventBus event
 * rather than onActivityResult.
 */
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
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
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

import timber.log.Timber;

public class LoginDialogFragment extends DialogFragment implements LoginView {

    public static LoginDialogFragment newInstance() {
        return newInstanceWithSubTitle(null);
    }

    public static LoginDialogFragment newInstanceWithSubTitle(String subTitle) {
        return newInstanceWithSubTitleAndSnsType(subTitle, null);
    }

    /**
     * Both arguments go into the Bundle so they survive recreation; onCreateDialog reads them, and
     * a null or empty value leaves mSubTitle untouched or shows every provider.
     */
    public static LoginDialogFragment newInstanceWithSubTitleAndSnsType(String subTitle, String snsType) {
        LoginDialogFragment fragment = new LoginDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SUB_TITLE, subTitle);
        args.putString(ARG_SNS_TYPE, snsType);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.login_dialog_subtitle)
    public TextView mSubTitle;

    /**
     * Facebook SDK button that starts the login flow; onClickViewFacebookLoginButton triggers it
     * with performClick after tracking and disconnecting.
     */
    @BindView(R.id.facebook_login_button)
    public LoginButton mFaceBookLoginButton;

    @BindView(R.id.twitter_login_button)
    public TwitterLoginButton mTwitterLoginButton;

    @BindView(R.id.line_login_button)
    public Button mLineLoginButton;

    /**
     * Relay buttons wired to the onClickView handlers; hideSnsButtons hides these, not the SDK
     * buttons, when one provider is requested.
     */
    @BindView(R.id.facebook_login_button_view)
    public Button mViewFaceBookLoginButton;

    @BindView(R.id.twitter_login_button_view)
    public Button mViewTwitterLoginButton;

    @BindView(R.id.login_dialog_summary)
    TextView mLoginDialogSummary;

    /**
     * Created in setupFacebookLogin during onCreate; onActivityResult uses it without a null
     * check, so it must exist before any result arrives.
     */
    private CallbackManager callbackManager;

    /**
     * Set in onCreateDialog; every view callback that dismisses, locks or unlocks goes through it,
     * so none may run before the dialog is built.
     */
    private AlertDialog dialog;

    private Unbinder unbinder;

    private LoginDialogListener listener;

    private SnsConnectView presenter;

    private ProfileTracker profileTracker;

    /**
     * dismiss() does not trigger onCancel, so a failure reaches the listener only as
     * onLoginDismissed, never also as onLoginCancelled.
     */
    @Override
    public void showLoginFailed() {
        if (listener != null) {
            listener.onLoginDismissed();
        }

        dialog.dismiss();
    }

    /**
     * Undoes lockDialog: outside taps and the negative button can dismiss the dialog again.
     */
    @Override
    public void unlockDialog() {
        dialog.setCanceledOnTouchOutside(true);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null root because the AlertDialog supplies the parent once setView
        // attaches it.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_login_dialog, null);
        // Binding must precede every field use below; the returned Unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this, view);
        // Registering here lets onTwitterLoginEvent receive the forwarded Twitter result;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        String subTitle = getArguments().getString(ARG_SUB_TITLE);
        if (!TextUtils.isEmpty(subTitle)) {
            mSubTitle.setText(subTitle);
        }

        mFaceBookLoginButton.setReadPermissions("public_profile");
        // Tells the Facebook button to start login from this fragment, so its result comes back
        // through this fragment's onActivityResult to callbackManager.
        mFaceBookLoginButton.setFragment(this);

        setupTwitterLogin();

        mLoginDialogSummary.setMovementMethod(LinkMovementMethod.getInstance());

        final String snsType = getArguments().getString(ARG_SNS_TYPE);
        if (!TextUtils.isEmpty(snsType)) {
            hideSnsButtons(snsType);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Tapping this button closes the dialog without calling onCancel, so this listener is the
        // only source of onLoginCancelled on that path.
        builder.setNegativeButton(R.string.util_dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onLoginCancelled();
                }
            }
        });
        builder.setView(view);
        dialog = builder.create();

        return dialog;
    }

    private static final String ARG_SUB_TITLE = "sub_title";
    private static final String ARG_SNS_TYPE = "sns_type";

    /**
     * onSuccess does nothing; instead the ProfileTracker below sends the connect request once the
     * SDK sets a current Profile. onCancel calls presenter.onStart and onError calls
     * presenter.onStop, so presenter must already exist, which onCreate ensures by building it
     * first.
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

                Timber.e(error);
            }
        });

        profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
                // A change to a null profile sends nothing. Precondition: a current access token
                // exists whenever a profile does, since the token is read without a null check.
                if (Profile.getCurrentProfile() != null) {
                    String id = AccessToken.getCurrentAccessToken().getUserId();
                    String accessToken = AccessToken.getCurrentAccessToken().getToken();
                    String screenName = Profile.getCurrentProfile().getName();
                    String storedAuthToken = AppPreferences.getInstance(getActivity()).getLjrText();
                    String appVersion = "2.1.2";

                    // All three providers send an empty fifth argument and the stored auth token.
                    SnsConnectRequestBody body = new SnsConnectRequestBody(id, "facebook", accessToken, screenName, "", storedAuthToken, appVersion);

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

                // The numeric user id becomes a decimal string, for example 12345L gives "12345",
                // matching the String ids of the other providers.
                String id = String.valueOf(session.getUserId());
                TwitterAuthToken authToken = session.getAuthToken();
                String accessToken = authToken.token;
                String screenName = session.getUserName();
                String storedAuthToken = AppPreferences.getInstance(getActivity()).getLjrText();
                String appVersion = "2.1.2";

                SnsConnectRequestBody body = new SnsConnectRequestBody(id, "twitter", accessToken, screenName, "", storedAuthToken, appVersion);

                presenter.connect(body);
            }

            @Override
            public void failure(TwitterException exception) {
                presenter.onStop();

                Timber.e(exception);
            }
        });
    }

    /**
     * Order matters: the tap is recorded, presenter.disconnect runs, and only then does
     * performClick on the SDK button start the Facebook flow. The Twitter and LINE handlers follow
     * the same order.
     */
    @OnClick(R.id.facebook_login_button_view)
    void onClickViewFacebookLoginButton() {
        AnalyticsTracker.getInstance(getActivity()).trackLoginTap("facebook");

        presenter.disconnect();

        mFaceBookLoginButton.performClick();
    }

    @OnClick(R.id.twitter_login_button_view)
    void onClickViewTwitterLoginButton() {
        AnalyticsTracker.getInstance(getActivity()).trackLoginTap("twitter");

        presenter.disconnect();

        mTwitterLoginButton.performClick();
    }

    @OnClick(R.id.line_login_button)
    void onClickLineLoginButton() {
        AnalyticsTracker.getInstance(getActivity()).trackLoginTap("line");

        presenter.disconnect();

        // Starting the LINE activity from the fragment routes its result to this fragment's
        // onActivityResult, where handleLineResult matches it by request code.
        Intent loginIntent = LineLoginApi.getLoginIntent(requireContext(),
                getString(R.string.line_channel_id));
        startActivityForResult(loginIntent, 8888);
    }

    /**
     * onActivityResult sends every result here, so only the LINE request code gets past the first
     * check. A SUCCESS with both credential and profile calls connect, a SUCCESS missing either
     * calls onStop, CANCEL calls onStart, and every other response code calls onStop.
     */
    private void handleLineResult(int requestCode, Intent data) {
        // 8888 is the request code of the LINE login started above
        if (requestCode != 8888) {
            return;
        }

        LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);

        switch (result.getResponseCode()) {
            case SUCCESS: {
                LineCredential credential = result.getLineCredential();
                LineProfile profile = result.getLineProfile();

                if (credential != null && profile != null) {
                    String id = profile.getUserId();
                    String accessToken = credential.getAccessToken().getTokenString();
                    String screenName = profile.getDisplayName();
                    String storedAuthToken = AppPreferences.getInstance(getActivity()).getLjrText();
                    String appVersion = "2.1.2";

                    SnsConnectRequestBody body = new SnsConnectRequestBody(id, "line", accessToken, screenName, "", storedAuthToken, appVersion);

                    presenter.connect(body);
                } else {
                    presenter.onStop();
                }

                break;
            }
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

    /**
     * The listener hears of the login before the dialog closes; dismiss() does not fire onCancel,
     * so no cancel follows.
     */
    @Override
    public void showUser(User user, String snsType) {
        if (listener != null) {
            listener.onLoginSucceeded(user, snsType);
        }

        dialog.dismiss();
    }

    /**
     * Every result goes first to the Facebook callbackManager, created in onCreate, and then to the LINE
     * handler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        callbackManager.onActivityResult(requestCode, resultCode, data);

        handleLineResult(requestCode, data);
    }

    /**
     * A listener implemented by the parent fragment takes precedence over the context. If
     * neither implements it, listener stays null, hence the null checks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment fragment = getParentFragment();
        if (fragment instanceof LoginDialogListener) {
            listener = (LoginDialogListener) fragment;
        } else {
            if (context instanceof LoginDialogListener) {
                listener = (LoginDialogListener) context;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsTracker.getInstance(getActivity()).trackLoginDialog();

        // Built before setupFacebookLogin because the Facebook callbacks and tracker call into
        // presenter.
        presenter = new SnsConnectPresenterImpl(this);

        setupFacebookLogin();
    }

    /**
     * Locks the dialog: outside taps and the negative button stop dismissing it until unlockDialog
     * restores both.
     */
    @Override
    public void lockDialog() {
        dialog.setCanceledOnTouchOutside(false);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(false);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if (listener != null) {
            listener.onLoginCancelled();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops Profile change callbacks, which would otherwise keep sending connect requests for
        // a fragment that is gone.
        profileTracker.stopTracking();

        // Sets every bound view field back to null and detaches the relay click listeners.
        unbinder.unbind();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Dropping the host reference keeps later presenter callbacks from reaching a detached
        // host; the null checks cover this state.
        listener = null;
    }

    /**
     * Feeds the forwarded request code, result code and data into the Twitter button, which hands
     * the outcome to the callback set in setupTwitterLogin. Needs the dialog's views bound, since
     * it uses mTwitterLoginButton.
     */
    @Subscribe
    public void onTwitterLoginEvent(TwitterLoginEvent event) {
        mTwitterLoginButton.onActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
    }

    /**
     * Keeps only the named provider's button visible by hiding the other two; an unrecognised type
     * matches no case and hides nothing. Only the relay and LINE buttons are touched.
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

    /**
     * onLoginSucceeded comes from showUser, onLoginDismissed from showLoginFailed, and
     * onLoginCancelled from the cancel button or onCancel.
     */
    public interface LoginDialogListener {
        void onLoginSucceeded(User user, String snsType);

        void onLoginDismissed();

        void onLoginCancelled();
    }
}
