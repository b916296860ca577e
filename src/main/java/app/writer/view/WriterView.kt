/*
 * Operations on a writer screen: showing the writer with or without follow state, lifecycle
 * observation, and page loads or reloads with a refresh flag.
 */
package app.writer.view

import press.laurier.app.writer.model.Writer

interface WriterView<C : Writer.WriterCode, K : Writer.WriterKey<C>, W : Writer<C, K>> {
    fun showWriter(writer: W)
    fun observeLifecycle(lifecycle: androidx.lifecycle.Lifecycle)
    fun loadFirstPage(refresh: Boolean)
    fun reload(refresh: Boolean)
    fun showWriterState(writer: W, isFollowing: Boolean)

    fun loadPage(page: Int, offset: Int, refresh: Boolean)
}
