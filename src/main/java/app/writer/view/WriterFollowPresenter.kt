package app.writer.view

import android.app.Activity
import press.laurier.app.writer.model.Writer

/**
 * WriterActivity calls loadWriter once in onCreate and setFollowed on each follow-button click.
 */
interface WriterFollowPresenter<C : Writer.WriterCode, K : Writer.WriterKey<C>> {
    fun loadWriter(activity: Activity, key: K)
    fun setFollowed(followed: Boolean)
}
