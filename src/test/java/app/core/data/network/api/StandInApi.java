package app.core.data.network.api;

import laurier.stub.api.ApiServer;

/** Starts the API stand-in (stubs/, laurier.stub.api.ApiServer) once on a free port and points the app at it. */
public final class StandInApi {
    private static String url;

    public static synchronized void start() {
        if (url == null) {
            url = "http://127.0.0.1:" + ApiServer.start(0);
            System.setProperty("laurier.api.url", url);
        }
    }

    private StandInApi() {
    }
}
