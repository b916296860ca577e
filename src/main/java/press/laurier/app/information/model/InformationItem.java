/*
 * One notice's detail, read by Gson from the "html" and "notice_id" JSON keys. Only the HTML is
 * exposed.
 */
package press.laurier.app.information.model;

import com.google.gson.annotations.SerializedName;

public class InformationItem {

    @SerializedName("html")
    private String html;

    @SerializedName("notice_id")
    private String noticeId;

    public String getHtml() {
        return html;
    }

}
