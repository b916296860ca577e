/*
 * Shows a logout confirmation whose OK button reads the stored auth token and SNS type from
 * AppPreferences and asks SnsDisconnectPresenterImpl to disconnect, adding a LINE API client when
 * the type is line. The fragment is the presenter's AccountView, so showLogoutSucceeded,
 * showLogoutFailed and lockDialog report to the host's LogoutDialogListener or guard the dialog.
 * The listener comes from onAttach and the presenter from onCreate, both before the dialog's
 * buttons can be tapped.
 */
package press.laurier.app.member.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;

import app.analytics.AnalyticsTracker;
import app.member.view.AccountView;
import app.member.view.SnsDisconnectView;
import app.sns.presenter.SnsDisconnectPresenterImpl;
import app.prefs.AppPreferences;

import press.laurier.app.R;
import press.laurier.app.member.model.SnsDisconnectRequestBody;
import press.laurier.app.member.model.User;

public class LogoutDialogFragment extends DialogFragment implements AccountView {

    public static LogoutDialogFragment newInstance() {
        return new LogoutDialogFragment();
    }

    /**
     * Bound so lockDialog can disable it; the OK button has no field.
     */
    @BindView(R.id.logout_cancel_button)
    Button mCancelButton;

    private AlertDialog dialog;

    private Unbinder unbinder;

    private LogoutDialogListener listener;

    /**
     * Created in onCreate with this fragment as its view, so it exists before any button handler
     * runs.
     */
    private SnsDisconnectView presenter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Null root because the AlertDialog supplies the parent; the builder adds no buttons, so
        // both buttons come from this layout.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_logout_dialog, null);

        unbinder = ButterKnife.bind(this, view);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        dialog = builder.create();

        return dialog;
    }

    @OnClick(R.id.logout_ok_button)
    void onClickLogoutButton() {
        // presenter.onLogoutStarted() is called before the request body or token is built.
        AnalyticsTracker.getInstance(getActivity()).trackLogoutTap("logout");

        presenter.onLogoutStarted();

        String authToken = AppPreferences.getInstance(getActivity()).getLjrText();
        String snsType = AppPreferences.getInstance(getActivity()).getAumText();

        // TextUtils.equals handles null, so a missing stored type takes the plain disconnect path.
        // Only LINE also passes a LineApiClient, built with the LINE channel id.
        if (TextUtils.equals(snsType, "line")) {
            LineApiClient lineApiClient = new LineApiClientBuilder(requireContext(),
                    getString(R.string.line_channel_id)).build();

            presenter.disconnectWithCallback(snsType, new SnsDisconnectRequestBody(authToken), lineApiClient);
        } else {
            presenter.disconnect(snsType, new SnsDisconnectRequestBody(authToken));
        }
    }

    /**
     * dismiss() does not trigger onCancel, so this path reports onLogoutCancelled exactly once.
     */
    @OnClick(R.id.logout_cancel_button)
    void onClickCancelButton() {
        if (listener != null) {
            listener.onLogoutCancelled();
        }

        dialog.dismiss();
    }

    /**
     * The user from the presenter goes to onAccountLoaded before the dialog closes.
     */
    @Override
    public void showLogoutSucceeded(User user) {
        if (listener != null) {
            listener.onAccountLoaded(user);
        }

        dialog.dismiss();
    }

    /**
     * The parent fragment takes precedence over the context. listener may stay null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment fragment = getParentFragment();
        if (fragment instanceof LogoutDialogListener) {
            listener = (LogoutDialogListener) fragment;
        } else {
            if (context instanceof LogoutDialogListener) {
                listener = (LogoutDialogListener) context;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new SnsDisconnectPresenterImpl(this);
    }

    /**
     * A failure reports onLogoutDismissed, not a cancel, then closes the dialog.
     */
    @Override
    public void showLogoutFailed() {
        if (listener != null) {
            listener.onLogoutDismissed();
        }

        dialog.dismiss();
    }

    /**
     * Nothing in this class re-enables them, so once locked the dialog closes only through
     * showLogoutSucceeded, showLogoutFailed or a back press.
     */
    @Override
    public void lockDialog() {
        dialog.setCanceledOnTouchOutside(false);
        mCancelButton.setEnabled(false);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if (listener != null) {
            listener.onLogoutCancelled();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears mCancelButton and removes both button listeners.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Drops the host so presenter callbacks after detaching reach nobody.
        listener = null;
    }

    public interface LogoutDialogListener {
        void onAccountLoaded(User user);

        void onLogoutDismissed();

        void onLogoutCancelled();
    }
}
