package app.writer.view

import android.app.Activity
import press.laurier.app.writer.model.Writer

/**
 * WriterActivity calls followWriter once in onCreate and setFollowed on each follow-button click.
 */
interface WriterFollowPresenter<C : Writer.WriterCode, K : Writer.WriterKey<C>> {
    fun followWriter(activity: Activity, key: K)
    fun setFollowed(followed: Boolean)
}
