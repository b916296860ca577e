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
import lib.app.core.setting.view.SettingPresenter;
import app.setting.view.SettingView;
import app.share.CustomTabLauncher;
import press.laurier.app.fortune.fragment.DatePickerDialogFragment;
import press.laurier.app.information.activity.InformationListActivity;
import press.laurier.app.member.fragment.LoginDialogFragment;
import press.laurier.app.member.fragment.LogoutDialogFragment;
import press.laurier.app.member.model.User;
import press.laurier.app.push.model.PushSettingRequestBody;

/**
 * Settings screen. It shows login and push state from preferences in o2 and sends the push choice
 * from r2.
 */
public class SettingFragment
        extends DaggerFragment
        implements
        SettingView,
        LoginDialogFragment.LoginDialogListener, LogoutDialogFragment.LogoutDialogListener,
        DatePickerDialogFragment.DateSelectionListener {

    SettingPresenter presenter;

    private Unbinder binding;

    @BindView(R.id.setting_push_information_switch)
    Switch mPushInformationSwitch;
    @BindView(R.id.setting_push_member_switch)
    Switch mPushMemberSwitch;
    @BindView(R.id.setting_version_text)
    TextView mVersionText;
    @BindView(R.id.setting_login_text)
    TextView mLoginText;
    @BindView(R.id.setting_logout_text)
    TextView mLogoutText;
    @BindView(R.id.setting_logout_border)
    View mLogoutBorder;

    /**
     * Switch state chosen on this screen. It is seeded from preferences in o2, updated through
     * setPushEnabled and setNotificationEnabled, and read in r2.
     */
    private boolean pushInfoEnabled, pushMemberEnabled;

    public static SettingFragment newInstance() {
        SettingFragment fragment = new SettingFragment();

        return fragment;
    }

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

    private void updateLoginState() {
        int loginStatus = AppPreferences.getInstance(l1()).getLoginStatus();
        // Only status 1 counts as logged in. Any other value, unknown ones included, shows the
        // login entry.
        if (loginStatus == 1) {
            showLoggedInState();
        } else {
            showLoggedOutState();
        }
    }

    @Override
    public void onDateSelected(Calendar selectedDate) {
        AppPreferences appPreferences = AppPreferences.getInstance(l1());
        appPreferences.setBirthYear(selectedDate.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so a March birthday is stored as 2. Year is stored as-is,
        // and DATE is the day of month, 1 to 31.
        appPreferences.setBirthMonth(selectedDate.get(Calendar.MONTH));
        appPreferences.setBirthDay(selectedDate.get(Calendar.DATE));
        // The sign comes from the same Calendar, so it always matches the stored date.
        String zodiacName = ZodiacCalculator.create().getSign(selectedDate);

        appPreferences.setZodiacSign(zodiacName);
    }

    @Override
    public void onLoginCancelled() {
        AnalyticsTracker.getInstance(l1())
                .trackLoginTap("cancel");
    }

    @Override
    public void F2() {
        super.F2();
        AnalyticsTracker.getInstance(l1())
                .trackScreen("\u8a2d\u5b9a", l1());
    }

    @Override
    public void showLoading() {
        A3(new Intent(l1(), InformationListActivity.class));
    }

    @Override
    public void onLoginSucceeded(User user, String loginToken) {
        // User and token are stored before the UI changes, so later reads of preferences see the
        // new login.
        SessionStore sessionStore = SessionStore.create(l1());
        sessionStore.saveUser(user);
        AppPreferences.getInstance(l1()).setLoginToken(loginToken);
        showLoggedInState();

        Toast.makeText(l1().getApplicationContext(), R.string.login_success, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showHeader() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=press.laurier.app"));
        A3(intent);
    }

    @Override
    public void onLogoutSucceeded(User user) {
        SessionStore sessionStore = SessionStore.create(l1());
        sessionStore.saveUser(user);

        AppPreferences appPreferences = AppPreferences.getInstance(l1());
        // Only the token is cleared. The user returned by logout is written to the session store
        // like a login.
        appPreferences.clearLoginToken();
        showLoggedOutState();

        Toast.makeText(l1().getApplicationContext(), R.string.logout_success, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showPrivacy() {
        LogoutDialogFragment dialog = LogoutDialogFragment.newInstance();
        dialog.O3(r1(), "LogoutDialogFragment");
    }

    @Override
    public void showNotice() {
        CustomTabLauncher.create().openCustomTab(l1(), Uri.parse("https://help.example/hc/ja/categories/115001215128"));
    }

    @Override
    public void showAccount() {
        ShareCompat.IntentBuilder share = ShareCompat.IntentBuilder.c(l1());
        share.f(L1(R.string.setting_share_text));
        share.g("text/plain");
        share.h();
    }

    @Override
    public void showLogout() {
        DatePickerDialogFragment dialog = DatePickerDialogFragment.newInstance();
        dialog.O3(r1(), "date_picker");
    }

    @Override
    public void onLoginDismissed() {
        Toast.makeText(l1().getApplicationContext(), R.string.login_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void resetCount() {
        Toast.makeText(j3(), L1(R.string.setting_id_copied), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLogoutCancelled() {
        AnalyticsTracker.getInstance(l1())
                .trackLogoutTap("cancel");
    }

    /**
     * The presenter is told first, then analytics records the new value as ON or OFF.
     */
    @OnCheckedChanged(R.id.setting_push_information_switch)
    void onChangedPushInfo(boolean isChecked) {
        presenter.onPushInfoToggled(isChecked);
        AnalyticsTracker.getInstance(l1())
                .trackSettingValue("tap_push_trend", isChecked ? "ON" : "OFF");
    }

    @OnCheckedChanged(R.id.setting_push_member_switch)
    void onChangedPushMember(boolean isChecked) {
        presenter.onPushMemberToggled(isChecked);
        AnalyticsTracker.getInstance(l1())
                .trackSettingValue("tap_push_members", isChecked ? "ON" : "OFF");
    }

    @Override
    public void setPushEnabled(boolean enabled) {
        // Only stores the value; nothing is sent until r2.
        pushInfoEnabled = enabled;
    }

    @Override
    public void setNotificationEnabled(boolean enabled) {
        // Feeds the member push value sent from r2.
        pushMemberEnabled = enabled;
    }

    @Override
    public void showLimitMessage() {
        LoginDialogFragment dialog = LoginDialogFragment.newInstance();
        dialog.O3(r1(), "LoginDialogFragment");
    }

    @Override
    public void onLogoutDismissed() {
        Toast.makeText(l1().getApplicationContext(), R.string.logout_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showVersion() {
        AppPreferences appPreferences = AppPreferences.getInstance(l1());
        // The install id is wrapped in fixed digits inside the uuid parameter.
        String url = "https://help.example/hc/ja/requests/new?ticket_form_id=625567&uuid=423" + appPreferences.getOrCreateInstallId() + "124";
        CustomTabLauncher.create().openCustomTab(l1(), Uri.parse(url));

    }

    @Override
    public void showHelp() {
        OssLicensesMenuActivity.setActivityTitle(L1(R.string.license_title));
        A3(new Intent(l1(), OssLicensesMenuActivity.class));
    }

    @Override
    public void showTerms() {
        CustomTabLauncher.create().openCustomTab(l1(), Uri.parse("https://info.example/top/protection/privacy.html"));
    }

    @Override
    public View o2(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);

        // bind() attaches the @OnCheckedChanged handlers. Any state change made by setChecked
        // below runs them, analytics events included.
        binding = ButterKnife.bind(this, view);

        mVersionText.setText("2.1.2");
        updateLoginState();

        // Fields are seeded before setChecked, so they hold the stored state even when no handler
        // fires.
        pushInfoEnabled = AppPreferences.getInstance(l1()).isNormalPushEnabled();
        pushMemberEnabled = AppPreferences.getInstance(l1()).isMemberPushEnabled();
        mPushInformationSwitch.setChecked(pushInfoEnabled);
        mPushMemberSwitch.setChecked(pushMemberEnabled);

        return view;
    }

    @Override
    public void r2() {
        super.r2();
        // Views are null after this, and the rest of r2 reads preferences only.
        binding.a();

        AppPreferences appPreferences = AppPreferences.getInstance(l1());
        // These locals shadow the fields. Bare names here are the stored preferences; this.* is
        // what the switches last reported.
        boolean pushInfoEnabled = appPreferences.isNormalPushEnabled();
        boolean pushMemberEnabled = appPreferences.isMemberPushEnabled();

        String id = appPreferences.getPushUserId();
        String deviceId = appPreferences.getDeviceId();

        // Switch states chosen on this screen, sent together with the stored ones.
        PushSettingRequestBody pushSettings = new PushSettingRequestBody(deviceId, this.pushInfoEnabled, this.pushMemberEnabled);
        PushSettingRequestBody originalPushSettings = new PushSettingRequestBody(deviceId, pushInfoEnabled, pushMemberEnabled);

        // Runs on every r2, whether or not a switch changed.
        new PushNotificationHelper()
                .updatePushSettings(l1(), id, pushSettings, originalPushSettings);
    }

    @OnClick(R.id.setting_login)
    void onClickLogin() {
        AnalyticsTracker.getInstance(l1())
                .trackSettingTap("login");
        AnalyticsTracker.getInstance(l1())
                .trackSettingValue("tap_signin", null);

        presenter.onLoginClick();
    }

    @OnClick(R.id.setting_logout_text)
    void onClickLogout() {
        presenter.onLogoutClick();
    }

    @OnClick(R.id.setting_header)
    void onClickVersion() {
        presenter.onVersionClick();
    }

    @OnClick(R.id.setting_birthday)
    void onClickBirthday() {
        presenter.onBirthdayClick();
    }

    @OnClick(R.id.setting_info)
    void onClickInfo() {
        presenter.onInfoClick();
    }

    @OnClick(R.id.setting_share)
    void onClickShare() {
        AnalyticsTracker.getInstance(l1())
                .trackSettingTap("tellfriends");
        AnalyticsTracker.getInstance(l1())
                .trackSettingValue("tap_tellfriends", null);

        presenter.onShareClick();
    }

    @OnClick(R.id.setting_review)
    void onClickReview() {
        AnalyticsTracker.getInstance(l1())
                .trackSettingTap("review");
        AnalyticsTracker.getInstance(l1())
                .trackSettingValue("tap_review", null);

        presenter.onReviewClick();
    }

    @OnClick(R.id.setting_support)
    void onClickSupport() {
        presenter.onSupportClick();
    }

    @OnClick(R.id.setting_help)
    void onClickHelp() {
        presenter.onHelpClick();
    }

    @OnClick(R.id.setting_privacy)
    void onClickPrivacy() {
        presenter.onPrivacyClick();
    }

    @OnClick(R.id.setting_license)
    void onClickLicense() {
        presenter.onLicenseClick();
    }

}
