/*
 * Abstract timeline entry with no writer attached. It adds a date field and carries
 * membershipLimited as an Int, where the list item uses a Boolean.
 */
package press.laurier.app.writer.model

abstract class WriterTimelineResponse {

    abstract val newscode: String

    abstract val title: String

    abstract val thumb: String

    abstract val newsdate: String

    abstract val pr: String?

    abstract val membershipLimited: Int

    abstract val appLimited: Int

    abstract val image: String

    abstract val clipCount: String

    abstract val category: String

    abstract val date: String

    abstract val authorUrl: String?

    abstract val externalUrl: String
}
