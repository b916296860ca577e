/*
 * Settings screen operations that SettingPresenter invokes: opening dialogs and pages, confirming
 * the id copy, and reflecting push and notification switch states.
 */
package app.setting.view;

public interface SettingView {
    void showLoginDialog();
    void showHelp();
    void showDatePicker();
    void showLicenses();
    void showPrivacyPolicy();
    void showLogoutDialog();
    void showShareChooser();
    void showSupportForm();
    void showInformationList();
    void showStoreReview();
    void showIdCopied();
    void setPushEnabled(boolean isEnabled);
    void setNotificationEnabled(boolean isEnabled);
}
