package app.analytics

import android.app.Application
import android.content.Context
import app.prefs.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import press.laurier.app.analytics.model.AnalyticsEventData
import press.laurier.app.analytics.model.FirebaseAnalyticsEventData
import press.laurier.app.article.model.Article
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Start-up and article-view tracking, sent through the app's AnalyticsTracker.
 */
class Analytics private constructor() {

    /**
     * Creates the shared AnalyticsTracker with the application context.
     */
    fun initTracker(application: Application) {
        AnalyticsTracker.getInstance(application)
    }

    /**
     * Sends the user's current time with the stored advertising id.
     */
    fun sendUserTime(context: Context) {
        val advertisingId = AppPreferences.getInstance(context).qwnText
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN).format(Date())
        val tracker = AnalyticsTracker.getInstance(context)
        tracker.sendEvent(AnalyticsEventData("user_time", time, advertisingId))
        tracker.sendFirebaseEvent(FirebaseAnalyticsEventData(
                FirebaseAnalytics.Event.SELECT_CONTENT, "user_time", "", time, "", "", advertisingId))
    }

    companion object {
        @JvmField
        val instance = Analytics()

        /**
         * Sends a view of the article: its newscode under its category.
         */
        fun trackArticleView(article: Article, context: Context?) {
            val tracker = AnalyticsTracker.getInstance(context ?: return)
            tracker.sendEvent(AnalyticsEventData("article", "view", article.newscode))
            tracker.sendFirebaseEvent(FirebaseAnalyticsEventData(
                    FirebaseAnalytics.Event.VIEW_ITEM, "article", "", article.newscode, "", article.category, ""))
        }
    }
}
