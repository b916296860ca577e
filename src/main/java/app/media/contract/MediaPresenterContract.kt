/*
 * The writer follow presenter contract, fixed to Media code and key.
 */
package app.media.contract

import app.writer.view.WriterFollowPresenter

import press.laurier.app.media.model.Media

interface MediaPresenterContract : WriterFollowPresenter<Media.MediaCode, Media.MediaKey>
