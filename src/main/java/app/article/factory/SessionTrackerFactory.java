/*
 * Dagger factory that builds a SessionTracker from three providers it keeps from construction.
 * Each get() call asks every provider for its current value and passes them to newInstance, which
 * hands them to the SessionTracker constructor in the order preferences, clock, analytics tracker.
 * create is a static shorthand for the constructor.
 */
package app.article.factory;

import app.analytics.AnalyticsTracker;
import app.prefs.AppPreferences;
import app.text.clipboard.Clock;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * SessionTracker instance creation factory class
 */
public final class SessionTrackerFactory implements Factory<SessionTracker> {
    /**
     * Providers are handed to SessionTracker in this order: preferences, clock,
     * analytics tracker.
     */
    private final Provider<AppPreferences> readArticleStoreProvider;
    /**
     * Supplies the Clock, the second SessionTracker constructor argument.
     */
    private final Provider<Clock> userSessionProvider;
    /**
     * Supplies the AnalyticsTracker, the third SessionTracker constructor argument.
     */
    private final Provider<AnalyticsTracker> articleApiProvider;

    public SessionTrackerFactory(Provider<AppPreferences> readArticleStoreProvider,
                                 Provider<Clock> userSessionProvider,
                                 Provider<AnalyticsTracker> articleApiProvider) {
        this.readArticleStoreProvider = readArticleStoreProvider;
        this.userSessionProvider = userSessionProvider;
        this.articleApiProvider = articleApiProvider;
    }

    public static SessionTrackerFactory create(Provider<AppPreferences> readArticleStoreProvider,
                                               Provider<Clock> userSessionProvider,
                                               Provider<AnalyticsTracker> articleApiProvider) {
        return new SessionTrackerFactory(readArticleStoreProvider, userSessionProvider, articleApiProvider);
    }

    public static SessionTracker newInstance(AppPreferences store, Clock sessionInfo, AnalyticsTracker articleApi) {
        return new SessionTracker(store, sessionInfo, articleApi);
    }

    @Override
    public SessionTracker get() {
        // Nothing is cached, so every get() call builds a new SessionTracker.
        return newInstance(readArticleStoreProvider.get(), userSessionProvider.get(), articleApiProvider.get());
    }
}
