/*
 * The writer news view contract, fixed to the Media types.
 */
package app.media.contract

import app.writer.view.WriterNewsView

import press.laurier.app.media.model.Media

interface PickupMediaPresenterContract : WriterNewsView<Media.MediaCode, Media.MediaKey, Media>
