/*
 * Gson model of one user's clip record: content id, enabled text, record id and user id.
 */
package press.laurier.app.clip.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class ClipInformation {
    @SerializedName("clip_contents_id") private String clipContentsId = null;
    @SerializedName("enabled") private String enabled = null;
    @SerializedName("id") private String id = null;
    @SerializedName("user_id") private String userId = null;

    public String getUserId() {
        return userId;
    }

    /**
     * A record counts as empty when its id is null or an empty string, whatever the other fields
     * hold.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(id);
    }
}
