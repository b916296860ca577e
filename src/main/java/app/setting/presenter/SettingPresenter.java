/*
 * Maps each settings-screen action to one SettingView call, mostly opening a dialog or screen, and
 * passes switch states straight through. The only mutable state is a click counter for the version
 * entry. Every tenth click copies the install id from AppPreferences to the clipboard and tells
 * the view.
 */
package app.setting.presenter;

import app.prefs.AppPreferences;
import app.setting.view.SettingPresenterContract;
import app.setting.view.SettingView;
import app.text.clipboard.ClipboardHelper;

public class SettingPresenter implements SettingPresenterContract {

    private final SettingView view;
    private final AppPreferences preferences;
    private final ClipboardHelper clipboardHelper;

    /**
     * Version clicks since the last copy; it returns to 0 on reaching 10, so between calls it
     * stays within 0 to 9.
     */
    private int clickCount = 0;

    public SettingPresenter(SettingView view, AppPreferences preferences, ClipboardHelper clipboardHelper) {
        this.view = view;
        this.preferences = preferences;
        this.clipboardHelper = clipboardHelper;
    }

    @Override
    public void onLoginClicked() {
        view.showLoginDialog();
    }

    @Override
    public void onHelpClicked() {
        view.showHelp();
    }

    @Override
    public void onBirthdayClicked() {
        view.showDatePicker();
    }

    @Override
    public void onLicenseClicked() {
        view.showLicenses();
    }

    @Override
    public void onPrivacyClicked() {
        view.showPrivacyPolicy();
    }

    @Override
    public void onLogoutClicked() {
        view.showLogoutDialog();
    }

    @Override
    public void onShareClicked() {
        view.showShareChooser();
    }

    @Override
    public void onSupportClicked() {
        view.showSupportForm();
    }

    @Override
    public void onInformationClicked() {
        view.showInformationList();
    }

    @Override
    public void onReviewClicked() {
        view.showStoreReview();
    }

    @Override
    public void onVersionClicked() {
        // Every tenth click copies the install id and resets the counter
        ++clickCount;
        // Clicks one to nine do nothing, the tenth copies, and the eleventh starts a new cycle at
        // 1.
        if (this.clickCount >= 10) {
            clipboardHelper.copyText(preferences.getOrCreateInstallId());
            view.showIdCopied();
            clickCount = 0;
        }
    }

    @Override
    public void onPushChanged(boolean isEnabled) {
        // The switch state is only echoed back to the view; nothing is written to preferences
        // here.
        view.setPushEnabled(isEnabled);
    }

    @Override
    public void onNotificationChanged(boolean isEnabled) {
        view.setNotificationEnabled(isEnabled);
    }
}
