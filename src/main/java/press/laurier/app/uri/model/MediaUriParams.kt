package press.laurier.app.uri.model

import press.laurier.app.media.model.Media

/**
 * メディア用Uri引数。
 */
data class MediaUriParams(
        override val key : Media.MediaKey
) : WriterUriParams<Media.MediaCode, Media.MediaKey>()
