/*
 * Abstract timeline row for one article by a writer. Its newscode is what selection records as
 * read, and membership limiting is a Boolean here.
 */
package press.laurier.app.writer.model

import press.laurier.app.writer.model.Writer.WriterCode
import press.laurier.app.writer.model.Writer.WriterKey

abstract class WriterTimelineListItem<C : WriterCode, K : WriterKey<C>, W : Writer<C, K>> {

    abstract val writer: W

    abstract val newscode: String

    abstract val title: String

    abstract val thumb: String

    abstract val newsdate: String

    abstract val pr: String?

    abstract val isMembershipLimited: Boolean

    abstract val appLimited: Int

    abstract val image: String

    abstract val clipCount: String

    abstract val category: String

    abstract val authorUrl: String?

    abstract val externalUrl: String
}
