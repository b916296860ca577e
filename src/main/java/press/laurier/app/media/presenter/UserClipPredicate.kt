/*
 * Maps a clip information response to true when it holds the user's clip information.
 */
package press.laurier.app.media.presenter

import io.reactivex.functions.Function
import press.laurier.app.clip.model.ClipInformationBase

object UserClipPredicate : Function<ClipInformationBase, Boolean> {
    override fun apply(it: ClipInformationBase): Boolean {
        return it.hasUserClipInformation()
    }
}
