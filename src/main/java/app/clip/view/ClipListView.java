/*
 * Actions for loading a clip timeline, setting a bookmark and fetching clipped codes.
 */
package app.clip.view;

import java.util.List;

public interface ClipListView {
    void loadTimeline(String instagramCode);
    void setBookmark(String siteNo, String siteId, String nlabel, boolean isBookmarked);
    void loadClipCodes(String sessionId, String newscode, List<String> uniquecodes);
}
