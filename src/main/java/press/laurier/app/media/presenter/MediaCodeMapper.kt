/*
 * Turns a clip information response into media codes by wrapping each unique code string in
 * Media.MediaCode, keeping the list order.
 */
package press.laurier.app.media.presenter

import io.reactivex.functions.Function
import press.laurier.app.clip.model.ClipInformationList
import press.laurier.app.media.model.Media

object MediaCodeMapper: Function<ClipInformationList, List<Media.MediaCode>> {
    override fun apply(response: ClipInformationList): List<Media.MediaCode> {
        return response.clipUniquecodeList.map { Media.MediaCode(it) }
    }
}
