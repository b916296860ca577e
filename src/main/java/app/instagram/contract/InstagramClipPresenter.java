/*
 * Contract for toggling a clip and reading its current status.
 */
package app.instagram.contract;

public interface InstagramClipPresenter {

    void toggleClip(String userId, String type, String contentId, Boolean clip);

    void loadClipStatus(String userId, String type, String contentId);
}
