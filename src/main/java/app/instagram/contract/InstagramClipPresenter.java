package app.instagram.contract;

/**
 * Presenter for clipping one Instagram entry and reading back its clip state.
 */
public interface InstagramClipPresenter {

    void toggleClip(String instagramId, String type, String infoId, Boolean clip);

    void loadClipStatus(String instagramId, String actionId, String actionPage);
}
