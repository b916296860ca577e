package app.writer.view

import press.laurier.app.application.rx.ErrorBindable
import press.laurier.app.application.rx.LoadingBindable
import press.laurier.app.writer.model.Writer

/**
 * WriterActivity implements this view, which adds writer display and the follow toggle to error
 * and loading binding.
 */
interface WriterLifecycleView<C : Writer.WriterCode, K : Writer.WriterKey<C>, W : Writer<C, K>> : ErrorBindable, LoadingBindable {
    fun showWriter(writer: W)
    fun setFollowClip(clip: Boolean)
}
