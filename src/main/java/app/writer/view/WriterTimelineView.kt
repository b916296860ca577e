package app.writer.view

import press.laurier.app.writer.model.Writer
import press.laurier.app.writer.model.WriterTimelineListItem

interface WriterTimelineView<I : WriterTimelineListItem<C, K, W>, C : Writer.WriterCode, K : Writer.WriterKey<C>, W : Writer<C, K>> {
    fun reload(refresh: Boolean)
    /**
     * Page 1 replaces the list and later pages are inserted at position, as the same call does in
     * WriterView.
     */
    fun loadPage(page: Int, position: Int, refresh: Boolean)
    fun showItemAt(item: I, position: Int)
    fun showWriter(writer: W)
    fun loadFirstPage(refresh: Boolean)
}
