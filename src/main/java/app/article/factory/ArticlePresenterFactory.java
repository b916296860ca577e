package app.article.factory;

import app.analytics.AnalyticsTracker;
import app.prefs.AppPreferences;
import app.text.clipboard.ClipboardCopier;

/**
 * SessionTracker instance creation factory class
 */
public final class ArticlePresenterFactory implements f.a.c<SessionTracker> {
    /**
     * Providers are handed to SessionTracker in this order: preferences, clipboard copier,
     * analytics tracker.
     */
    private final h.a.a<AppPreferences> readArticleStoreProvider;
    private final h.a.a<ClipboardCopier> userSessionProvider;
    private final h.a.a<AnalyticsTracker> articleApiProvider;

    public ArticlePresenterFactory(h.a.a<AppPreferences> readArticleStoreProvider,
                                   h.a.a<ClipboardCopier> userSessionProvider,
                                   h.a.a<AnalyticsTracker> articleApiProvider) {
        this.readArticleStoreProvider = readArticleStoreProvider;
        this.userSessionProvider = userSessionProvider;
        this.articleApiProvider = articleApiProvider;
    }

    /**
     * Static creation method with the same argument order as the constructor.
     */
    public static ArticlePresenterFactory create(h.a.a<AppPreferences> readArticleStoreProvider,
                                                 h.a.a<ClipboardCopier> userSessionProvider,
                                                 h.a.a<AnalyticsTracker> articleApiProvider) {
        return new ArticlePresenterFactory(readArticleStoreProvider, userSessionProvider, articleApiProvider);
    }

    /**
     * Builds a SessionTracker directly from values rather than providers. The argument order must
     * match its constructor.
     */
    public static SessionTracker newInstance(AppPreferences store, ClipboardCopier sessionInfo, AnalyticsTracker articleApi) {
        return new SessionTracker(store, sessionInfo, articleApi);
    }

    @Override
    public SessionTracker get() {
        // Each call pulls current values from the providers and builds a new SessionTracker; this
        // class caches nothing.
        return newInstance(readArticleStoreProvider.get(), userSessionProvider.get(), articleApiProvider.get());
    }
}
