package app.text.clipboard;

/**
 * The clock SessionTracker reads its times from.
 */
public class ClipboardCopier {

  public long now() {
    return System.currentTimeMillis();
  }
}
