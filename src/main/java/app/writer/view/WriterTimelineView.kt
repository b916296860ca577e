package app.writer.view

import press.laurier.app.writer.model.Writer
import press.laurier.app.writer.model.WriterTimelineListItem

interface WriterTimelineView<I : WriterTimelineListItem<C, K, W>, C : Writer.WriterCode, K : Writer.WriterKey<C>, W : Writer<C, K>> {
    fun showRefreshing(refreshing: Boolean)
    /**
     * Clip count, count by other writers and follow state all arrive in one call, as in
     * WriterView.
     */
    fun showCounts(clipCount: Int, clipByOtherWriterCount: Int, isFollowing: Boolean)
    fun showItemAt(item: I, position: Int)
    fun showWriter(writer: W)
    fun showLoading(loading: Boolean)
}
