/*
 * Immutable member record holding an id, membership level, member class, auth token and expiry,
 * which Gson maps to the annotated JSON keys. It can be built field by field or copied from an
 * AuthTokenResponse, so a token reply becomes a User in one step.
 */
package press.laurier.app.member.model;

import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("user_id")
    private final String userId;

    @SerializedName("membership")
    private final int membership;

    @SerializedName("memberclass")
    private final String memberClass;

    @SerializedName("auth_token")
    private final String authToken;

    @SerializedName("expire_time")
    private final String expireTime;

    public User(String userId,
                int membership,
                String memberClass,
                String authToken,
                String expireTime) {
        this.userId = userId;
        this.membership = membership;
        this.memberClass = memberClass;
        this.authToken = authToken;
        this.expireTime = expireTime;
    }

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
     * Copies the five matching values from the response; the response's platform, uuid and token
     * replace flag are not kept.
     */
    public User(AuthTokenResponse response) {
        this(response.getUserId(),
                response.getMembership(),
                response.getMemberClass(),
                response.getAuthToken(),
                response.getExpireTime());
    }
}
