/*
 * Contract for counting app sessions and exposing the first-launch date.
 */
package app.article.factory

import java.util.Date

interface SessionInfo {

    val sessionCount: Int
    val firstLaunchDate: Date

    fun recordSession()

}
