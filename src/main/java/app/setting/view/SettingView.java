package app.setting.view;

/**
 * Screen operations driven by SettingPresenter, one per settings action.
 */
public interface SettingView {
    void showLimitMessage();
    void showNotice();
    void showLogout();
    void showHelp();
    void showTerms();
    void showPrivacy();
    void showAccount();
    void showVersion();
    void showLoading();
    void showHeader();
    void resetCount();
    void setPushEnabled(boolean isEnabled);
    void setNotificationEnabled(boolean isEnabled);
}
