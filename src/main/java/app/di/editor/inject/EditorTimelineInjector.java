package app.di.editor.inject;

import app.editor.view.EditorTimelineListView;
import app.prefs.AppPreferences;

public final class EditorTimelineInjector {
  public static void injectTimelineList(EditorTimelineListFragment instance,
      EditorTimelineListView presenter) {
    instance.presenter = presenter;
  }

  /**
   * Sets the fragment's preferenceManager field, not its presenter; the field must stay
   * package-visible.
   */
  public static void injectPreferenceManager(EditorTimelineListFragment instance,
      AppPreferences preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
