package app.member.view;

import com.linecorp.linesdk.api.LineApiClient;

import press.laurier.app.member.model.SnsDisconnectRequestBody;

/**
 * disconnectWithCallback takes disconnect's arguments plus a LineApiClient to log out with.
 */
public interface SnsDisconnectView {
    void disconnect(String snsType, SnsDisconnectRequestBody body);

    void onLogoutStarted();

    void disconnectWithCallback(String snsType, SnsDisconnectRequestBody body, LineApiClient lineApiClient);
}
