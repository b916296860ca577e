/*
 * Immutable JSON body that Gson writes as an auth token and an app version, under auth_token and
 * app_ver.
 */
package press.laurier.app.member.model;

import com.google.gson.annotations.SerializedName;

public class DailyLoginRequestBody {

    @SerializedName("auth_token")
    private final String authToken;

    @SerializedName("app_ver")
    private final String appVersion;

    public DailyLoginRequestBody(String authToken, String appVersion) {
        this.authToken = authToken;
        this.appVersion = appVersion;
    }
}
