/*
 * Static setters that store an analytics tracker and a presenter straight into a
 * ClipListFragment's fields, with no checks and no required order.
 */
package press.laurier.app.clip.fragment;

import app.analytics.AnalyticsTracker;
import app.clip.contract.ClipArticlePresenter;

public final class ClipListFragmentInjector {
  public static final void injectAnalyticsManager(ClipListFragment fragment, AnalyticsTracker analyticsManager) {
    fragment.analyticsManager = analyticsManager;
  }

  public static final void injectPresenter(ClipListFragment fragment, ClipArticlePresenter presenter) {
    fragment.presenter = presenter;
  }
}
