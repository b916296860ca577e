package app.text.clipboard;

/**
 * The clock SessionTracker reads its times from.
 */
public class Clock {

  public long now() {
    return System.currentTimeMillis();
  }
}
