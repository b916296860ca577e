/*
 * Login screen callbacks: dialog locking, failure, and the signed-in user with its SNS type.
 */
package app.member.view;

import press.laurier.app.member.model.User;

public interface LoginView {
    void showLoginFailed();

    void unlockDialog();

    void showUser(User user, String snsType);

    void lockDialog();
}
