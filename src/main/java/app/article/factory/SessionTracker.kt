/*
 * Counts app sessions and keeps a first-launch time in AppPreferences, taking the current time
 * from the injected Clock. recordSession raises the stored count at most once per 30-minute window
 * and reports it to analytics.
 */
package app.article.factory

import app.analytics.AnalyticsTracker
import app.prefs.AppPreferences
import app.text.clipboard.Clock

import java.util.Date
import java.util.concurrent.TimeUnit

class SessionTracker(
        private val preferences: AppPreferences,
        private val clock: Clock,
        private val analytics: AnalyticsTracker
) : SessionInfo {

    override val sessionCount: Int
        get() = preferences.aesInt

    override val firstLaunchDate: Date
        get() = preferences.getMxLong().takeIf { it > 0L }?.let(::Date) ?: run {
            // A stored value of 0 or less makes the getter store the clock time through
            // initFirstLaunch, then read itself again to build the Date.
            initFirstLaunch()
            return firstLaunchDate
        }

    override fun recordSession() {
        val now = clock.now()
        // A new session is counted only after 30 minutes since the last recorded one
        if (preferences.get78Long() + TimeUnit.MINUTES.toMillis(30) > now) return

        // Reached once 30 minutes have passed: a last session at 0 ms and now at 1,800,000 ms
        // counts, because 1,800,000 is not greater than now.
        val launchCount = sessionCount + 1
        preferences.aesInt = launchCount
        preferences.set78Long(now)

        // Passes the raw getMxLong value, which stays 0 if no first launch has been stored yet.
        analytics.trackLaunchCount(preferences.getMxLong(), launchCount)
    }

    /**
     * Writes only while nothing is stored, so later calls keep the earliest time.
     */
    fun initFirstLaunch() {
        if (preferences.getMxLong() == 0L) {
            preferences.setMxLong(clock.now())
        }
    }

}
