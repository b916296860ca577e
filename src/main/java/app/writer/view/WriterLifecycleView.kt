package app.writer.view

import press.laurier.app.application.rx.DestroyBindable
import press.laurier.app.application.rx.LifecycleBindable
import press.laurier.app.writer.model.Writer

/**
 * WriterActivity implements this view, which adds writer display and the follow toggle to destroy
 * and lifecycle binding.
 */
interface WriterLifecycleView<C : Writer.WriterCode, K : Writer.WriterKey<C>, W : Writer<C, K>> : DestroyBindable, LifecycleBindable {
    fun showWriter(writer: W)
    fun setFollowClip(clip: Boolean)
}
