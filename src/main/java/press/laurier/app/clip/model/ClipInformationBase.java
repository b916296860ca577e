/*
 * Gson wrapper holding a clip count and an optional user clip record, which may be absent.
 */
package press.laurier.app.clip.model;

import com.google.gson.annotations.SerializedName;

public class ClipInformationBase {
    @SerializedName("clip_count") private String clipCount;
    @SerializedName("user_clip") private ClipInformation userClip;

    public boolean hasUserClipInformation() {
        return userClip != null;
    }
}
