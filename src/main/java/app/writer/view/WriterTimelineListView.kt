package app.writer.view

import press.laurier.app.application.rx.ApiCall
import press.laurier.app.writer.model.Writer
import press.laurier.app.writer.model.WriterTimelineListItem

interface WriterTimelineListView<I : WriterTimelineListItem<C, K, W>, C : Writer.WriterCode, K : Writer.WriterKey<C>, W : Writer<C, K>> : ApiCall {
    fun openWriter(writer: W)
    /**
     * positionStart and itemCount mark a window in list, e.g. 0 and 20 for the first twenty items.
     */
    fun showItemRange(list: List<I>, positionStart: Int, itemCount: Int)
    fun showPickup()
    fun showItems(list: List<I>)
    fun showEmpty()
}
