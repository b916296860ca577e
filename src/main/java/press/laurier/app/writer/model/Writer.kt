/*
 * Generic writer whose code and key types are fixed by subclasses. The type bound makes a key's
 * code the same type as the writer's code, and both are Serializable so they can be stored in a
 * Bundle.
 */
package press.laurier.app.writer.model

import java.io.Serializable

abstract class Writer<C : Writer.WriterCode, K : Writer.WriterKey<C>> {

    abstract class WriterCode : Serializable {

        abstract val value: String
    }

    abstract class WriterKey<C : WriterCode> : Serializable {

        abstract val code: C
    }

    abstract val name: String
    abstract val code: C
    abstract val image: String?
    abstract val key: K
    abstract val clipCount: String
}
