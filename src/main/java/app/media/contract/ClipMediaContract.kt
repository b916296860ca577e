/*
 * The writer view contract, fixed to Media code, key and model types.
 */
package app.media.contract

import app.writer.view.WriterView

import press.laurier.app.media.model.Media

interface ClipMediaContract : WriterView<Media.MediaCode, Media.MediaKey, Media>
