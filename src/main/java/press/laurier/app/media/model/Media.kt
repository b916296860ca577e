/*
 * A media writer identified by its code, with a key that wraps that code.
 */
package press.laurier.app.media.model

import press.laurier.app.writer.model.Writer

data class Media(
    override val code: MediaCode,
    override val name: String,
    override val image: String?,
    override val clipCount: String,
) : Writer<Media.MediaCode, Media.MediaKey>() {
    /**
     * Set once at construction, so two Media with equal codes get equal keys.
     */
    override val key = MediaKey(code)

    data class MediaCode(override val value: String) : Writer.WriterCode()
    data class MediaKey(override val code: MediaCode) : Writer.WriterKey<MediaCode>()
}
