/*
 * Binds the media fragment as the tag view and MediaArticlesPresenter as the article-list view,
 * which is typed with the Media code and key.
 */
package app.media.di

import app.media.injector.MediaFragment
import app.writer.view.WriterArticleListView
import app.writer.view.WriterTagView

import press.laurier.app.media.model.Media
import press.laurier.app.media.presenter.MediaArticlesPresenter

class MediaArticlesModule {

    fun provideView(fragment: MediaFragment): WriterTagView = fragment

    fun providePresenter(presenter: MediaArticlesPresenter): WriterArticleListView<Media.MediaCode, Media.MediaKey> = presenter

}
