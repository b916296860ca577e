package app.writer.view

import press.laurier.app.application.rx.BaseView
import press.laurier.app.writer.model.ClipWriterListItem
import press.laurier.app.writer.model.Writer

interface ClipWriterListView<I : ClipWriterListItem<C, K, W>, C : Writer.WriterCode, K : Writer.WriterKey<C>, W : Writer<C, K>> : BaseView {
    fun openWriter(writer: W)
    /**
     * positionStart and itemCount mark a window in list, e.g. 10 and 5 for positions 10 to 14.
     */
    fun showClipRange(list: List<I>, positionStart: Int, itemCount: Int)
    fun showPickup()
    fun showClips(list: List<I>)
    fun showEmpty()

}
