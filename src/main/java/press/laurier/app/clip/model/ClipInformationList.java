/*
 * Gson model holding the list of clip unique codes returned under clip_uniquecode_list.
 */
package press.laurier.app.clip.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClipInformationList {
    @SerializedName("clip_uniquecode_list") private List<String> clipUniquecodeList;

    public List<String> getClipUniquecodeList() {
        return clipUniquecodeList;
    }
}
