package app.setting.view;

/**
 * Settings actions the fragment passes to its presenter, one per row or switch.
 */
public interface SettingPresenterContract {
    void onLimitMessageRequested();
    void onNoticeClicked();
    void onLogoutClicked();
    void onHelpClicked();
    void onTermsClicked();
    void onPrivacyClicked();
    void onAccountClicked();
    void onVersionRequested();
    void onLoadingRequested();
    void onHeaderRequested();
    void onClickCounted();
    void onPushChanged(boolean isEnabled);
    void onNotificationChanged(boolean isEnabled);
}
