/*
 * The writer lifecycle view contract, fixed to the Media types.
 */
package app.media.contract

import app.writer.view.WriterLifecycleView

import press.laurier.app.media.model.Media

interface MediaActivityContract : WriterLifecycleView<Media.MediaCode, Media.MediaKey, Media>
