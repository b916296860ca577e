/*
 * Contract for an Instagram detail screen: loading the post and its clip codes, and changing
 * clips.
 */
package app.instagram.contract;

import java.util.List;

public interface InstagramListPresenter {
    void updateClip(String instagramId, String type, String infoId, boolean add);


    void loadClipInfoList(String instagramId, String actionPage, List<String> tags);

    void loadInstagramDetail(String instagramId, String actionPage);
}
