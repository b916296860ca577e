/*
 * Actions for setting and loading one article's clip state.
 */
package app.clip.view;

public interface ClipInfoView {
    void setBookmark(String siteNo, String siteId, String nlabel, Boolean isBookmarked);
    void loadClipInfo(String sessionId, String newscode, String displayDate);
}
