/*
 * Gives an ArticleActivity its dependencies by writing its fields directly, one static method per
 * field, so those fields can't be private. The methods keep no state of their own and can run in
 * any order. The activity sees a dependency only after its method has run, and calling a method
 * again replaces the value set earlier.
 */
package press.laurier.app.article.activity;

import app.ads.DfpBannerLoader;
import app.analytics.AnalyticsTracker;
import app.article.contract.ArticleObserver;
import app.deeplink.UriParser;
import app.prefs.AppPreferences;

import org.greenrobot.eventbus.EventBus;

/**
 * Assigns ArticleActivity fields directly, so those fields must stay visible to this package.
 */
public final class ArticleActivityInjector {
    public static void injectAdManager(ArticleActivity instance, DfpBannerLoader adManager) {
        instance.adManager = adManager;
    }

    public static void injectAnalytics(ArticleActivity instance, AnalyticsTracker analytics) {
        instance.analyticsManager = analytics;
    }

    public static void injectEventBus(ArticleActivity instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectPreferenceManager(ArticleActivity instance, AppPreferences preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }

    /**
     * The presenter is stored through its ArticleObserver type, so any implementation of that
     * contract can be passed.
     */
    public static void injectPresenter(ArticleActivity instance, ArticleObserver presenter) {
        instance.presenter = presenter;
    }

    public static void injectUriManager(ArticleActivity instance, UriParser uriManager) {
        instance.uriManager = uriManager;
    }
}
