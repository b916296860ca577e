/*
 * Base for URI parameter holders that each carry a single typed writer key.
 */
package press.laurier.app.uri.model

import press.laurier.app.writer.model.Writer

/**
 * Uri引数。
 */
abstract class WriterUriParams<C : Writer.WriterCode, K : Writer.WriterKey<C>> {

    abstract val key : K
}
