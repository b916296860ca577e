/*
 * Receives whether the current content is clipped by the user.
 */
package app.instagram.contract;

public interface ClipStatusView {
    void showClipStatus(Boolean isClipped);
}
