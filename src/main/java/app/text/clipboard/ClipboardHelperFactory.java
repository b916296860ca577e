package app.text.clipboard;

import android.content.ClipboardManager;

public final class ClipboardHelperFactory implements f.a.c<ClipboardHelper> {
  private final h.a.a<ClipboardManager> clipboardManagerProvider;

  public ClipboardHelperFactory(h.a.a<ClipboardManager> clipboardManagerProvider) {
    this.clipboardManagerProvider = clipboardManagerProvider;
  }

  /**
   * Each call builds a new ClipboardHelper around whatever ClipboardManager the provider returns
   * at that moment.
   */
  @Override
  public ClipboardHelper get() {
    return newInstance(clipboardManagerProvider.get());
  }

  public static ClipboardHelperFactory create(h.a.a<ClipboardManager> clipboardManagerProvider) {
    return new ClipboardHelperFactory(clipboardManagerProvider);
  }

  public static ClipboardHelper newInstance(ClipboardManager clipboardManager) {
    return new ClipboardHelper(clipboardManager);
  }
}
