package app.writer.view

import press.laurier.app.application.rx.BaseView
import press.laurier.app.writer.model.ClipWriterListItem
import press.laurier.app.writer.model.Writer

interface ClipWriterListView<I : ClipWriterListItem<C, K, W>, C : Writer.WriterCode, K : Writer.WriterKey<C>, W : Writer<C, K>> : BaseView {
    fun openWriter(writer: W)
    /**
     * page is 2 or later, and position is where list starts: the number of items shown before it.
     */
    fun showClipRange(list: List<I>, page: Int, position: Int)
    fun showPickup()
    fun showClips(list: List<I>)
    fun showEmpty()

}
