/*
 * Abstract pickup-list entry that pairs a writer with a list of News items.
 */
package press.laurier.app.writer.model

import press.laurier.app.list.model.News
import press.laurier.app.writer.model.Writer.WriterCode
import press.laurier.app.writer.model.Writer.WriterKey

abstract class PickupWriterListItem<C : WriterCode, K : WriterKey<C>, W : Writer<C, K>> {

    abstract val writer: W

    abstract val news: List<News>
}
