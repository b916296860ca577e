package app.sns.presenter;

import com.facebook.login.LoginManager;
import com.linecorp.linesdk.api.LineApiClient;
import com.twitter.sdk.android.core.TwitterCore;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import app.core.data.network.api.ApiClient;
import app.member.view.AccountView;
import app.member.view.SnsDisconnectView;

import press.laurier.app.member.model.SnsDisconnectRequestBody;
import press.laurier.app.member.model.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter that disconnects an SNS account and reports the result to {@link AccountView}.
 */

public class SnsDisconnectPresenterImpl implements SnsDisconnectView {

    private final AccountView view;

    public SnsDisconnectPresenterImpl(AccountView view) {
        this.view = view;
    }

    /**
     * The server request is sent only after the local SDK sign-out action completes. An exception
     * from the action, including an unknown type, skips the request and reports a failed logout.
     */
    @Override
    public void disconnect(
            final String snsType,
            final SnsDisconnectRequestBody body) {
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                // Only "facebook" and "twitter" are handled here, and "line" goes through
                // disconnectWithCallback. A null snsType makes the string switch throw
                // NullPointerException, so the action does not complete.
                switch (snsType) {
                    case "facebook":
                        LoginManager.getInstance().logOut();
                        break;
                    case "twitter":
                        TwitterCore.getInstance().getSessionManager().clearActiveSession();
                        break;
                    default:
                        throw new IllegalArgumentException("SNS type did not match.");
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        requestDisconnect(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLogoutFailed();
                    }
                });
    }

    /**
     * This is the same flow as disconnect, but only for "line". Its sign-out is handed to the
     * caller's lineApiClient inside the action, so an exception from its logout also prevents the
     * server request.
     */
    @Override
    public void disconnectWithCallback(
            final String snsType,
            final SnsDisconnectRequestBody body,
            final LineApiClient lineApiClient) {
        Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                switch (snsType) {
                    case "line":
                        lineApiClient.logout();
                        break;
                    default:
                        throw new IllegalArgumentException("SNS type did not match.");
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        requestDisconnect(body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showLogoutFailed();
                    }
                });
    }

    @Override
    public void onLogoutStarted() {
        view.lockDialog();
    }

    /**
     * A failed call and an unsuccessful response both report a failed logout. Only the success
     * branch passes a user to showLogoutSucceeded.
     */
    private void requestDisconnect(SnsDisconnectRequestBody body) {
        Call<User> call = ApiClient.getInstance()
                .disconnectSns(body);
        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (!response.isSuccessful()) {
                    view.showLogoutFailed();
                    return;
                }

                view.showLogoutSucceeded(response.body());
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                view.showLogoutFailed();
            }
        });
    }
}
