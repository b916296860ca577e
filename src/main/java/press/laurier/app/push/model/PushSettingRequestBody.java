/*
 * JSON body for push preferences: a device token plus two on/off switches, sent as the strings "1"
 * and "0" under push_staff and push_membership. The constructor encodes the booleans as those
 * strings, and the can-methods decode them back.
 */
package press.laurier.app.push.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class PushSettingRequestBody {

    @SerializedName("device_token")
    private final String deviceToken;

    /**
     * The Java name says information, but the value is sent under the push_staff key.
     */
    @SerializedName("push_staff")
    private final String pushInformation;

    @SerializedName("push_membership")
    private final String pushMembership;

    public PushSettingRequestBody(String deviceToken,
                                  boolean pushInformation,
                                  boolean pushMembership) {
        this.deviceToken = deviceToken;
        // true becomes "1" and false becomes "0"; canPushInformation treats only "1" as on.
        this.pushInformation = pushInformation ? "1" : "0";
        this.pushMembership = pushMembership ? "1" : "0";
    }

    public boolean canPushInformation() {
        return TextUtils.equals(pushInformation, "1");
    }

    public boolean canPushMembership() {
        return TextUtils.equals(pushMembership, "1");
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getPushInformation() {
        return pushInformation;
    }

    public String getPushMembership() {
        return pushMembership;
    }
}
