package press.laurier.app.article.activity;

import app.ads.DfpBannerLoader;
import app.analytics.AnalyticsTracker;
import app.article.contract.ArticleObserver;
import app.deeplink.UriParser;
import app.prefs.AppPreferences;

import org.greenrobot.eventbus.EventBus;

/**
 * Assigns ArticleActivity fields directly, so those fields must stay visible to this package.
 * Method names differ from the fields they set; for example, injectUserSession sets
 * preferenceManager.
 */
public final class ArticleActivityInjector {
    public static void injectAdPresenter(ArticleActivity instance, DfpBannerLoader adPresenter) {
        instance.adManager = adPresenter;
    }

    public static void injectAnalytics(ArticleActivity instance, AnalyticsTracker analytics) {
        instance.analyticsManager = analytics;
    }

    public static void injectEventBus(ArticleActivity instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectUserSession(ArticleActivity instance, AppPreferences preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }

    /**
     * Sets the presenter field.
     */
    public static void injectShareHelper(ArticleActivity instance, ArticleObserver presenter) {
        instance.presenter = presenter;
    }

    public static void injectReader(ArticleActivity instance, UriParser uriManager) {
        instance.uriManager = uriManager;
    }
}
