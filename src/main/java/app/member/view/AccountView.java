package app.member.view;

import press.laurier.app.member.model.User;

/**
 * showAccount needs a User; showSignIn and showError take no data.
 */
public interface AccountView {
    void showSignIn();

    void showError();

    void showAccount(User user);
}
