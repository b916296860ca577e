/*
 * Reduces a clip information response to its list of unique code strings, for use inside an RxJava
 * map step.
 */
package press.laurier.app.media.presenter

import io.reactivex.functions.Function
import press.laurier.app.clip.model.ClipInformationList

object ClipCodeMapper: Function<ClipInformationList, List<String>> {
    override fun apply(response: ClipInformationList): List<String> {
        return response.clipUniquecodeList
    }
}
