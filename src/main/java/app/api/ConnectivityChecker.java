/*
 * Reports whether the device has a connected active network, through one shared instance.
 * initialize(Context) must store a ConnectivityManager first; until then isConnected logs a
 * warning and reports connected.
 */
package app.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import timber.log.Timber;

/**
 * 接続を確認
 */
public class ConnectivityChecker implements NetworkChecker {
    private static final ConnectivityChecker SELF = new ConnectivityChecker();
    private ConnectivityManager connectivityManager;

    private ConnectivityChecker() {
    }

    public static ConnectivityChecker getInstance() {
        return SELF;
    }

    @Override
    public boolean isConnected() {
        if (connectivityManager == null) {
            Timber.w("ConnectivityManager is undefined.");
            return true;
        }

        boolean isConnected = true;
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();

        // A null NetworkInfo means there is no active network, which counts as disconnected just
        // like a network that is not connected.
        if (info == null || !info.isConnected()) {
            isConnected = false;
        }

        return isConnected;
    }

    public void initialize(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
