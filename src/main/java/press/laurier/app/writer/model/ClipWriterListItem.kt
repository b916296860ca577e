/*
 * Abstract clip-list entry for a writer, holding the writer, a nullable last publish time, a
 * content type and an enabled flag.
 */
package press.laurier.app.writer.model

import press.laurier.app.writer.model.Writer.WriterCode
import press.laurier.app.writer.model.Writer.WriterKey

abstract class ClipWriterListItem<C : WriterCode, K : WriterKey<C>, W : Writer<C, K>> {

    abstract val writer: W

    abstract val lastPublishedTime: String?

    abstract val contentType: String

    abstract val isContentEnabled: Boolean
}
