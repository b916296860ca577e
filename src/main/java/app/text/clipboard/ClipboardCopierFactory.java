package app.text.clipboard;

import dagger.internal.Factory;

public final class ClipboardCopierFactory implements Factory<ClipboardCopier> {

  private static final class InstanceHolder {
    private static final ClipboardCopierFactory INSTANCE = new ClipboardCopierFactory();
  }

  @Override
  public ClipboardCopier get() {
    return newInstance();
  }

  /**
   * The factory is one lazily created holder instance, but every get() returns a new
   * ClipboardCopier.
   */
  public static ClipboardCopierFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ClipboardCopier newInstance() {
    return new ClipboardCopier();
  }
}
