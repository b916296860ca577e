package app.setting.view;

/**
 * Settings actions the fragment passes to its presenter, one per row or switch.
 */
public interface SettingPresenterContract {
    void onLoginClicked();
    void onHelpClicked();
    void onBirthdayClicked();
    void onLicenseClicked();
    void onPrivacyClicked();
    void onLogoutClicked();
    void onShareClicked();
    void onSupportClicked();
    void onInformationClicked();
    void onReviewClicked();
    void onVersionClicked();
    void onPushChanged(boolean isEnabled);
    void onNotificationChanged(boolean isEnabled);
}
