/*
 * Minimal Gson model of a news item that exposes only its title, image and newscode, each null
 * when the matching JSON key is absent.
 */
package press.laurier.app.list.model;

import com.google.gson.annotations.SerializedName;

public class News {

    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("newscode")
    private String newscode;

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @return
     *     The image
     */
    public String getImage() {
        return image;
    }

    public String getNewscode() {
        return newscode;
    }

}
