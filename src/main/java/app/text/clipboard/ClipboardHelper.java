/*
 * Wraps a ClipboardManager that the caller supplies, and copyText puts the text into a new
 * plain-text ClipData.
 */
package app.text.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;

/**
 * Puts plain text on the system clipboard.
 */
public class ClipboardHelper {
  private final ClipboardManager clipboardManager;

  public ClipboardHelper(ClipboardManager clipboardManager) {
    this.clipboardManager = clipboardManager;
  }

  public void copyText(String text) {
    // setPrimaryClip replaces any earlier clip, so each call overwrites the last copy.
    clipboardManager.setPrimaryClip(ClipData.newPlainText(null, text));
  }
}
