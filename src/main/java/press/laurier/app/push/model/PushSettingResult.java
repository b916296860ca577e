/*
 * Gson-filled reply to a push setting call, holding platform, both push flags, uuid and a result
 * string; it has no accessors.
 */
package press.laurier.app.push.model;

import com.google.gson.annotations.SerializedName;

public class PushSettingResult {

    @SerializedName("platform")
    private String platform;

    @SerializedName("push_membership")
    private String pushMembership;

    @SerializedName("push_staff")
    private String pushStaff;

    @SerializedName("uuid")
    private String uuid;

    @SerializedName("result")
    private String result;

}
