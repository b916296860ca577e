/*
 * Dagger factory for ClipboardHelper: get() fetches a ClipboardManager from the provider on every
 * call and passes it to newInstance, so each call builds a new helper. The static create and
 * newInstance methods let generated wiring or callers build the factory or the helper directly.
 */
package app.text.clipboard;

import android.content.ClipboardManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClipboardHelperFactory implements Factory<ClipboardHelper> {
  private final Provider<ClipboardManager> clipboardManagerProvider;

  public ClipboardHelperFactory(Provider<ClipboardManager> clipboardManagerProvider) {
    this.clipboardManagerProvider = clipboardManagerProvider;
  }

  @Override
  public ClipboardHelper get() {
    return newInstance(clipboardManagerProvider.get());
  }

  public static ClipboardHelperFactory create(Provider<ClipboardManager> clipboardManagerProvider) {
    return new ClipboardHelperFactory(clipboardManagerProvider);
  }

  public static ClipboardHelper newInstance(ClipboardManager clipboardManager) {
    return new ClipboardHelper(clipboardManager);
  }
}
