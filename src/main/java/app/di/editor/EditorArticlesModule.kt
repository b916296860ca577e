/*
 * Dagger module for the editor articles screen: it hands out the injected EditorArticlesFragment
 * as the WriterTagView and the EditorArticlesPresenter as the typed WriterArticleListView that
 * fills the fragment's presenter field.
 */
package app.di.editor

import app.di.editor.inject.EditorArticlesFragment
import app.writer.view.WriterArticleListView
import app.writer.view.WriterTagView
import dagger.Module
import dagger.Provides
import press.laurier.app.editor.model.Editor
import press.laurier.app.editor.presenter.EditorArticlesPresenter

@Suppress("unused")
@Module
class EditorArticlesModule {

  @Provides
  fun provideArticlesView(fragment: EditorArticlesFragment): WriterTagView = fragment

  @Provides
  fun providePresenter(presenter: EditorArticlesPresenter): WriterArticleListView<Editor.EditorCode, Editor.EditorKey> = presenter
}
