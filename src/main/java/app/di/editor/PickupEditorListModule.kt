/*
 * Dagger module for the pickup editor list, linking PickupEditorListFragment and
 * PickupEditorListPresenter to each other only through interface types.
 */
package app.di.editor

import app.di.editor.inject.PickupEditorListFragment
import app.editor.view.PickupEditorPresenterContract
import app.editor.view.PickupEditorPresenter
import dagger.Module
import dagger.Provides
import press.laurier.app.editor.presenter.PickupEditorListPresenter

@Module
class PickupEditorListModule {

  /**
   * The injected fragment serves as PickupEditorPresenter, and the presenter class as
   * PickupEditorPresenterContract.
   */
  @Provides
  fun provideView(fragment: PickupEditorListFragment): PickupEditorPresenter = fragment

  /**
   * This binding fills the fragment's injected presenter field, which its click and toggle
   * listeners call.
   */
  @Provides
  fun providePresenter(presenter: PickupEditorListPresenter): PickupEditorPresenterContract = presenter
}
