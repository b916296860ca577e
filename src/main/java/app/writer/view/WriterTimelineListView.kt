package app.writer.view

import press.laurier.app.application.rx.ApiCall
import press.laurier.app.writer.model.Writer
import press.laurier.app.writer.model.WriterTimelineListItem

interface WriterTimelineListView<I : WriterTimelineListItem<C, K, W>, C : Writer.WriterCode, K : Writer.WriterKey<C>, W : Writer<C, K>> : ApiCall {
    fun openWriter(writer: W)
    /**
     * page is 2 or later, and position is where list starts: the number of items shown before it.
     */
    fun showItemRange(list: List<I>, page: Int, position: Int)
    fun showPickup()
    fun showItems(list: List<I>)
    fun showEmpty()
}
