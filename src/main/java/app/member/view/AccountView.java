package app.member.view;

import press.laurier.app.member.model.User;

/**
 * showLogoutSucceeded needs a User; showLogoutFailed and lockDialog take no data.
 */
public interface AccountView {
    void showLogoutFailed();

    void lockDialog();

    void showLogoutSucceeded(User user);
}
