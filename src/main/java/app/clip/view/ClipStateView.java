/*
 * Receives whether the current user has clipped an article.
 */
package app.clip.view;

public interface ClipStateView {
    void showUserClipState(Boolean hasUserClipInfo);
}
