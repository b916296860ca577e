package app.text.clipboard;

import dagger.internal.Factory;

public final class ClockFactory implements Factory<Clock> {

  private static final class InstanceHolder {
    private static final ClockFactory INSTANCE = new ClockFactory();
  }

  @Override
  public Clock get() {
    return newInstance();
  }

  /**
   * The factory is one lazily created holder instance, but every get() returns a new
   * Clock.
   */
  public static ClockFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock newInstance() {
    return new Clock();
  }
}
