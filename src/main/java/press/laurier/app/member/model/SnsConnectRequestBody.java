/*
 * Immutable JSON body that sends a social account's id, type, access token, display name and raw
 * profile JSON, along with the app's auth token and version. Each value goes under the snake_case
 * key in its annotation. Only the social type has a getter, so the other values leave the object
 * only through Gson or toString.
 */
package press.laurier.app.member.model;

import com.google.gson.annotations.SerializedName;

public class SnsConnectRequestBody {

    @SerializedName("social_id")
    private final String socialId;

    @SerializedName("social_type")
    private final String socialType;

    @SerializedName("access_token")
    private final String accessToken;

    @SerializedName("social_name")
    private final String socialName;

    @SerializedName("social_json")
    private final String socialJson;

    @SerializedName("auth_token")
    private final String authToken;

    @SerializedName("app_ver")
    private final String appVersion;

    public SnsConnectRequestBody(String socialId,
                                 String socialType,
                                 String accessToken,
                                 String socialName,
                                 String socialJson,
                                 String authToken,
                                 String appVersion) {
        this.socialId = socialId;
        this.socialType = socialType;
        this.accessToken = accessToken;
        this.socialName = socialName;
        this.socialJson = socialJson;
        this.authToken = authToken;
        this.appVersion = appVersion;
    }

    public String getSocialType() {
        return socialType;
    }

    /**
     * Prints all seven fields, tokens included, as labelled values separated by spaces; a null
     * field prints as null.
     */
    @Override
    public String toString() {
        return "socialId: " + socialId +
                " socialType: " + socialType +
                " accessToken: " + accessToken +
                " socialName: " + socialName +
                " socialJson: " + socialJson +
                " authToken: " + authToken +
                " appVersion: " + appVersion;
    }
}
