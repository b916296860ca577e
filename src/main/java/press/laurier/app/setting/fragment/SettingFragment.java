/*
 * Routes the settings screen's clicks and switch changes to the presenter, which calls back
 * through the SettingView methods to open dialogs, Custom Tabs, the store, the share chooser or
 * the license list. The login, logout and date dialogs report back through listener methods that
 * write to SessionStore and AppPreferences and switch between the login and logout rows. The two
 * push fields outlive the views, so onDestroyView can still read them after unbind.
 */
package press.laurier.app.setting.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import dagger.android.support.DaggerFragment;

import java.util.Calendar;

import press.laurier.app.R;
import app.analytics.AnalyticsTracker;
import app.fortune.zodiac.ZodiacCalculator;
import app.member.login.SessionStore;
import app.prefs.AppPreferences;
import app.push.PushNotificationHelper;
import app.setting.view.SettingPresenterContract;
import app.setting.view.SettingView;
import app.share.CustomTabLauncher;
import press.laurier.app.fortune.fragment.DatePickerDialogFragment;
import press.laurier.app.information.activity.InformationListActivity;
import press.laurier.app.member.fragment.LoginDialogFragment;
import press.laurier.app.member.fragment.LogoutDialogFragment;
import press.laurier.app.member.model.User;
import press.laurier.app.push.model.PushSettingRequestBody;

/**
 * Settings screen. It shows login and push state from preferences in onCreateView and sends the
 * push choice from onDestroyView.
 */
public class SettingFragment
        extends DaggerFragment
        implements
        SettingView,
        LoginDialogFragment.LoginDialogListener, LogoutDialogFragment.LogoutDialogListener,
        DatePickerDialogFragment.DateSelectionListener {

    /**
     * Every click and switch handler calls it, so it must be set before the first user action.
     */
    SettingPresenterContract presenter;

    /**
     * From onCreateView, and released in onDestroyView before the push settings are sent.
     */
    private Unbinder binding;

    /**
     * Both switches take their first state from preferences in onCreateView. Their changes reach
     * the presenter, not the push fields directly.
     */
    @BindView(R.id.setting_push_info_switch)
    Switch mPushInformationSwitch;
    @BindView(R.id.setting_push_member_switch)
    Switch mPushMemberSwitch;
    @BindView(R.id.version)
    TextView mVersionText;
    @BindView(R.id.setting_member_login)
    TextView mLoginText;
    @BindView(R.id.setting_member_logout)
    TextView mLogoutText;
    @BindView(R.id.setting_member_logout_border)
    View mLogoutBorder;

    /**
     * Switch state chosen on this screen. It is seeded from preferences in onCreateView, updated
     * through setPushEnabled and setNotificationEnabled, and read in onDestroyView.
     */
    private boolean pushInfoEnabled, pushMemberEnabled;

    public static SettingFragment newInstance() {
        SettingFragment fragment = new SettingFragment();

        return fragment;
    }

    /**
     * The login and logout rows are exclusive: exactly one is visible, and the border always
     * follows the logout row.
     */
    private void showLoggedInState() {
        mLoginText.setVisibility(View.GONE);
        mLogoutText.setVisibility(View.VISIBLE);
        mLogoutBorder.setVisibility(View.VISIBLE);
    }

    private void showLoggedOutState() {
        mLoginText.setVisibility(View.VISIBLE);
        mLogoutText.setVisibility(View.GONE);
        mLogoutBorder.setVisibility(View.GONE);
    }

    @Override
    public void onCancelled() {
    }

    /**
     * Only a getNvhInt value of exactly 1 shows the logged-in rows. Zero or any other number shows
     * the login row.
     */
    private void updateLoginState() {
        int loginStatus = AppPreferences.getInstance(getActivity()).getNvhInt();
        if (loginStatus == 1) {
            showLoggedInState();
        } else {
            showLoggedOutState();
        }
    }

    @Override
    public void onDateSelected(Calendar selectedDate) {
        AppPreferences appPreferences = AppPreferences.getInstance(getActivity());
        appPreferences.setBdnInt(selectedDate.get(Calendar.YEAR));
        appPreferences.setNexInt(selectedDate.get(Calendar.MONTH));
        appPreferences.setMn2Int(selectedDate.get(Calendar.DATE));
        String zodiacName = ZodiacCalculator.create().getSign(selectedDate);

        appPreferences.setXexText(zodiacName);
    }

    @Override
    public void onLoginCancelled() {
        // The cancel tap is logged with the fixed label "cancel". No login state changes.
        AnalyticsTracker.getInstance(getActivity())
                .trackLoginTap("cancel");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs this screen under a fixed name each time it resumes.
        AnalyticsTracker.getInstance(getActivity())
                .trackScreen("\u8a2d\u5b9a", getActivity());
    }

    @Override
    public void showInformationList() {
        startActivity(new Intent(getActivity(), InformationListActivity.class));
    }

    @Override
    public void onLoginSucceeded(User user, String snsType) {
        // User and SNS type are stored before the UI changes, so later preference reads see the
        // new login.
        SessionStore sessionStore = SessionStore.create(getActivity());
        sessionStore.saveUser(user);
        AppPreferences.getInstance(getActivity()).setAumText(snsType);
        showLoggedInState();

        Toast.makeText(getActivity().getApplicationContext(), R.string.login_success, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showStoreReview() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Opens this app's store listing through a market: URI, so it relies on an app that
        // handles that scheme.
        intent.setData(Uri.parse("market://details?id=press.laurier.app"));
        startActivity(intent);
    }

    @Override
    public void onAccountLoaded(User user) {
        // Saves the given user, clears the SNS type that onLoginSucceeded stored, and switches to
        // the logged-out rows with a logout toast, the reverse of onLoginSucceeded.
        SessionStore sessionStore = SessionStore.create(getActivity());
        sessionStore.saveUser(user);

        AppPreferences appPreferences = AppPreferences.getInstance(getActivity());
        appPreferences.clearAumText();
        showLoggedOutState();

        Toast.makeText(getActivity().getApplicationContext(), R.string.logout_success, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLogoutDialog() {
        // Shown in the child fragment manager under a fixed tag. This fragment implements the
        // dialog's listener interface.
        LogoutDialogFragment dialog = LogoutDialogFragment.newInstance();
        dialog.show(getChildFragmentManager(), "LogoutDialogFragment");
    }

    @Override
    public void showHelp() {
        // Opens a fixed help page in a Custom Tab rather than in a separate browser app.
        CustomTabLauncher.create().openCustomTab(getActivity(), Uri.parse("https://help.example/hc/ja/categories/115001215128"));
    }

    @Override
    public void showShareChooser() {
        // Shares a string resource as plain text through the system chooser.
        ShareCompat.IntentBuilder share = ShareCompat.IntentBuilder.from(getActivity());
        share.setText(getString(R.string.setting_share_text));
        share.setType("text/plain");
        share.startChooser();
    }

    @Override
    public void showDatePicker() {
        DatePickerDialogFragment dialog = DatePickerDialogFragment.newInstance();
        dialog.show(getChildFragmentManager(), "date_picker");
    }

    @Override
    public void onLoginDismissed() {
        Toast.makeText(getActivity().getApplicationContext(), R.string.login_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showIdCopied() {
        // Uses requireActivity, which throws if the fragment is detached, whereas the getActivity
        // calls elsewhere return null in that case.
        Toast.makeText(requireActivity(), getString(R.string.setting_id_copied), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLogoutCancelled() {
        AnalyticsTracker.getInstance(getActivity())
                .trackLogoutTap("cancel");
    }

    @OnCheckedChanged(R.id.setting_push_info_switch)
    void onChangedPushInfo(boolean isChecked) {
        // The presenter receives the new state, and pushInfoEnabled changes only if the presenter
        // calls back setPushEnabled. The ON or OFF label is logged afterwards.
        presenter.onPushChanged(isChecked);
        AnalyticsTracker.getInstance(getActivity())
                .trackSettingValue("tap_push_trend", isChecked ? "ON" : "OFF");
    }

    @OnCheckedChanged(R.id.setting_push_member_switch)
    void onChangedPushMember(boolean isChecked) {
        // Same pattern for the member switch: pushMemberEnabled changes only through
        // setNotificationEnabled.
        presenter.onNotificationChanged(isChecked);
        AnalyticsTracker.getInstance(getActivity())
                .trackSettingValue("tap_push_members", isChecked ? "ON" : "OFF");
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        // Only stores the value; nothing is sent until onDestroyView.
        pushInfoEnabled = enabled;
    }

    @Override
    public void setNotificationEnabled(boolean enabled) {
        // Feeds the member push value sent from onDestroyView.
        pushMemberEnabled = enabled;
    }

    @Override
    public void showLoginDialog() {
        LoginDialogFragment dialog = LoginDialogFragment.newInstance();
        dialog.show(getChildFragmentManager(), "LoginDialogFragment");
    }

    @Override
    public void onLogoutDismissed() {
        Toast.makeText(getActivity().getApplicationContext(), R.string.logout_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showSupportForm() {
        AppPreferences appPreferences = AppPreferences.getInstance(getActivity());
        // The install id is wrapped in fixed digits inside the uuid parameter.
        String url = "https://help.example/hc/ja/requests/new?ticket_form_id=625567&uuid=423" + appPreferences.getOrCreateInstallId() + "124";
        CustomTabLauncher.create().openCustomTab(getActivity(), Uri.parse(url));

    }

    @Override
    public void showLicenses() {
        OssLicensesMenuActivity.setActivityTitle(getString(R.string.license_title));
        // The title is set before the activity starts, so the license list opens with it.
        startActivity(new Intent(getActivity(), OssLicensesMenuActivity.class));
    }

    @Override
    public void showPrivacyPolicy() {
        CustomTabLauncher.create().openCustomTab(getActivity(), Uri.parse("https://info.example/top/protection/privacy.html"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        binding = ButterKnife.bind(this, view);

        // The version shown is this literal, not read from the package, so a release needs it
        // edited here.
        mVersionText.setText("2.1.2");
        updateLoginState();

        // Seeds both fields from preferences, so onDestroyView sends the stored values when the
        // user changes nothing.
        pushInfoEnabled = AppPreferences.getInstance(getActivity()).isNormalPushEnabled();
        pushMemberEnabled = AppPreferences.getInstance(getActivity()).isMemberPushEnabled();
        // bind has already attached the change handlers, so if setChecked changes a switch's state
        // here, the matching handler runs at once, with its analytics and presenter call.
        mPushInformationSwitch.setChecked(pushInfoEnabled);
        mPushMemberSwitch.setChecked(pushMemberEnabled);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are null after this, and the rest of onDestroyView reads preferences only.
        binding.unbind();

        AppPreferences appPreferences = AppPreferences.getInstance(getActivity());
        boolean pushInfoEnabled = appPreferences.isNormalPushEnabled();
        boolean pushMemberEnabled = appPreferences.isMemberPushEnabled();

        // deviceId goes into both request bodies, and id is passed separately to
        // updatePushSettings.
        String id = appPreferences.getLjrText();
        String deviceId = appPreferences.getPckText();

        // Switch states chosen on this screen, sent together with the stored ones.
        PushSettingRequestBody pushSettings = new PushSettingRequestBody(deviceId, this.pushInfoEnabled, this.pushMemberEnabled);
        PushSettingRequestBody originalPushSettings = new PushSettingRequestBody(deviceId, pushInfoEnabled, pushMemberEnabled);

        // Runs on every onDestroyView, whether or not a switch changed.
        new PushNotificationHelper()
                .updatePushSettings(getActivity(), id, pushSettings, originalPushSettings);
    }

    @OnClick(R.id.setting_member_login)
    void onClickLogin() {
        // Both tracking calls run before the presenter, so the tap is recorded whatever the login
        // outcome.
        AnalyticsTracker.getInstance(getActivity())
                .trackSettingTap("login");
        AnalyticsTracker.getInstance(getActivity())
                .trackSettingValue("tap_signin", null);

        presenter.onLoginClicked();
    }

    @OnClick(R.id.setting_member_logout)
    void onClickLogout() {
        presenter.onLogoutClicked();
    }

    /**
     * Version, birthday, info, support, help, privacy and license taps only forward to the
     * presenter, with no tracking of their own.
     */
    @OnClick(R.id.version_container)
    void onClickVersion() {
        presenter.onVersionClicked();
    }

    @OnClick(R.id.setting_birthday)
    void onClickBirthday() {
        presenter.onBirthdayClicked();
    }

    @OnClick(R.id.setting_info)
    void onClickInfo() {
        presenter.onInformationClicked();
    }

    @OnClick(R.id.setting_share)
    void onClickShare() {
        // Like login and review, sharing logs both a tap and a value event before the presenter is
        // called.
        AnalyticsTracker.getInstance(getActivity())
                .trackSettingTap("tellfriends");
        AnalyticsTracker.getInstance(getActivity())
                .trackSettingValue("tap_tellfriends", null);

        presenter.onShareClicked();
    }

    @OnClick(R.id.setting_review)
    void onClickReview() {
        AnalyticsTracker.getInstance(getActivity())
                .trackSettingTap("review");
        AnalyticsTracker.getInstance(getActivity())
                .trackSettingValue("tap_review", null);

        presenter.onReviewClicked();
    }

    @OnClick(R.id.setting_support)
    void onClickSupport() {
        presenter.onSupportClicked();
    }

    @OnClick(R.id.setting_help)
    void onClickHelp() {
        presenter.onHelpClicked();
    }

    @OnClick(R.id.setting_privacy)
    void onClickPrivacy() {
        presenter.onPrivacyClicked();
    }

    @OnClick(R.id.setting_license)
    void onClickLicense() {
        presenter.onLicenseClicked();
    }

}
