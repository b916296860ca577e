package app.sns.presenter;

import app.core.data.network.api.ApiClient;
import app.member.view.LoginView;
import app.member.view.SnsConnectView;

import press.laurier.app.member.model.SnsConnectRequestBody;
import press.laurier.app.member.model.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter that connects an SNS account and reports the result to {@link LoginView}.
 */

public class SnsConnectPresenterImpl implements SnsConnectView {

    private final LoginView view;

    public SnsConnectPresenterImpl(LoginView view) {
        this.view = view;
    }

    @Override
    public void onStart() {
        view.unlockDialog();
    }

    @Override
    public void onStop() {
        view.showLoginFailed();
    }

    @Override
    public void connect(final SnsConnectRequestBody body) {
        Call<User> call = ApiClient.getInstance()
                .connectSns(body);
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // An unsuccessful response and a transport failure both end in showLoginFailed. The
                // view gets a user only in the success path.
                if (!response.isSuccessful()) {
                    view.showLoginFailed();
                    return;
                }

                User user = response.body();
                view.showUser(user, body.getSocialType());
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                view.showLoginFailed();
            }
        });
    }

    @Override
    public void disconnect() {
        view.lockDialog();
    }
}
