/*
 * Start and stop hooks, plus connect, which takes a request body, and disconnect, which takes
 * none.
 */
package app.member.view;

import press.laurier.app.member.model.SnsConnectRequestBody;

public interface SnsConnectView {
    void onStart();

    void onStop();

    void connect(SnsConnectRequestBody body);

    void disconnect();
}
