/*
 * One row of the notice list, read by Gson. The JSON key "date_time" fills startTime. platform is
 * parsed but has no getter.
 */
package press.laurier.app.information.model;

import com.google.gson.annotations.SerializedName;

public class InformationListItem {

    @SerializedName("notice_id")
    private String noticeId;

    @SerializedName("date_time")
    private String startTime;

    @SerializedName("title")
    private String title;

    @SerializedName("platform")
    private String platform;

    public String getNoticeId() {
        return noticeId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

}
