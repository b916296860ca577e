/*
 * Immutable JSON body pairing a device uuid and platform with the app version; Gson writes each
 * field under its annotated key.
 */
package press.laurier.app.member.model;

import com.google.gson.annotations.SerializedName;

public class ConnectRequestBody {

    @SerializedName("uuid")
    private final String uuid;

    @SerializedName("platform")
    private final String platform;

    @SerializedName("app_ver")
    private final String appVersion;

    public ConnectRequestBody(String uuid, String platform, String appVersion) {
        this.uuid = uuid;
        this.platform = platform;
        this.appVersion = appVersion;
    }
}
