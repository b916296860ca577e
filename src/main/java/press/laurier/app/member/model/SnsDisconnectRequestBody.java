/*
 * Immutable JSON body holding only an auth token, which Gson writes under auth_token.
 */
package press.laurier.app.member.model;

import com.google.gson.annotations.SerializedName;

public class SnsDisconnectRequestBody {

    @SerializedName("auth_token")
    private final String authToken;

    public SnsDisconnectRequestBody(String authToken) {
        this.authToken = authToken;
    }
}
