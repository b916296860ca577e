/*
 * Callbacks for a pickup writer list: opening a writer, full or ranged list updates, an empty
 * state, closing the pickup and showing codes.
 */
package app.writer.view

import press.laurier.app.application.rx.ApiCall
import press.laurier.app.writer.model.PickupWriterListItem
import press.laurier.app.writer.model.Writer

interface PickupWriterListView<I : PickupWriterListItem<C, K, W>, C : Writer.WriterCode, K : Writer.WriterKey<C>, W : Writer<C, K>> : ApiCall {
    fun openWriter(writer: W)
    fun showPickupRange(list: List<I>, page: Int, position: Int)
    fun closePickup()
    fun showPickups(list: List<I>)
    fun showEmpty()
    fun showCodes(codes: List<C>)
}
