package app.member.view;

import press.laurier.app.member.model.User;

/**
 * showUser receives the user together with an SNS type string.
 */
public interface LoginView {
    void showProgress();

    void hideProgress();

    void showUser(User user, String snsType);

    void showError();
}
