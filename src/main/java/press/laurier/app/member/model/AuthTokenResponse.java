/*
 * Gson fills this response from the JSON keys named in its annotations, so the fields have no
 * setters; the values are an auth token, its expiry, member class, membership, platform, a token
 * replace flag, user id and uuid. Only some fields have getters, and isMembership and
 * isTokenReplace turn the two int fields into booleans.
 */
package press.laurier.app.member.model;

import com.google.gson.annotations.SerializedName;

public class AuthTokenResponse {

    /**
     * Only this value of tokenReplace counts as a replace; any other number, including 0 when the
     * key is absent, gives false.
     */
    private final static int TOKEN_REPLACE = 1;

    @SerializedName("auth_token")
    private String authToken;

    @SerializedName("expire_time")
    private String expireTime;

    @SerializedName("memberclass")
    private String memberClass;

    @SerializedName("membership")
    private int membership;

    @SerializedName("platform")
    private String platform;

    @SerializedName("token_replace")
    private int tokenReplace;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("uuid")
    private String uuid;

    public String getAuthToken() {
        return authToken;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getMemberClass() {
        return memberClass;
    }

    public int getMembership() {
        return membership;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Any positive membership counts; zero or a negative value, including an absent key, gives
     * false.
     */
    public boolean isMembership() {
        return membership > 0;
    }

    public boolean isTokenReplace() {
        return tokenReplace == TOKEN_REPLACE;
    }
}
