/*
 * Gson model of a clip request's response: content type, result, unique code and user id.
 */
package press.laurier.app.clip.model;

import com.google.gson.annotations.SerializedName;

public class ClipResult {
    @SerializedName("content_type") private String contentType;
    @SerializedName("result") private String result;
    @SerializedName("uniquecode") private String uniquecode;
    @SerializedName("user_id") private String userId;
}
