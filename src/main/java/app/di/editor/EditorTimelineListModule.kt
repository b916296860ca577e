/*
 * Dagger module for the editor timeline: EditorTimelineListPresenter is provided as the
 * EditorTimelineListView that the fragment's presenter field takes, and the fragment itself as
 * EditorTimelinePresenter.
 */
package app.di.editor

import app.di.editor.inject.EditorTimelineListFragment
import app.editor.view.EditorTimelineListView
import app.editor.view.EditorTimelinePresenter
import dagger.Module
import dagger.Provides
import press.laurier.app.editor.presenter.EditorTimelineListPresenter

@Module
class EditorTimelineListModule {

  @Provides
  fun providePresenter(presenter: EditorTimelineListPresenter): EditorTimelineListView = presenter

  @Provides
  fun provideView(fragment: EditorTimelineListFragment): EditorTimelinePresenter = fragment
}
