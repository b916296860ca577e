/*
 * Pickup list of editors built on PickupWriterListFragment. Three listeners given to the adapter
 * turn row taps, news taps and follow toggles into presenter calls, passing the editor, the news
 * item, or the editor's key with the checked state. openWriter starts EditorActivity with the
 * editor's key. Dagger injects the presenter in onAttach before the superclass attach runs.
 */
package app.di.editor.inject

import android.content.Context
import app.editor.adapter.PickupEditorAdapter
import app.editor.view.PickupEditorPresenterContract
import app.editor.view.PickupEditorPresenter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import press.laurier.app.application.callback.SelectionListener
import press.laurier.app.application.callback.ToggleListener
import press.laurier.app.editor.activity.EditorActivity
import press.laurier.app.editor.model.Editor
import press.laurier.app.editor.model.Editor.EditorCode
import press.laurier.app.editor.model.Editor.EditorKey
import press.laurier.app.editor.model.PickupEditorListItem
import press.laurier.app.list.model.News
import press.laurier.app.writer.fragment.PickupWriterListFragment

class PickupEditorListFragment : PickupWriterListFragment<PickupEditorListItem, EditorCode, EditorKey, Editor>(), PickupEditorPresenter {

  @Inject
  override lateinit var presenter: PickupEditorPresenterContract

  private val itemClickListener = object : SelectionListener<PickupEditorListItem> {
    override fun onSelect(item: PickupEditorListItem) {
      listPresenter.showWriter(item.writer)
    }
  }

  private val newsClickListener = object : SelectionListener<News> {
    override fun onSelect(news: News) {
      listPresenter.showNews(news)
    }
  }

  /**
   * Only the key and new checked value are sent; the item itself is not changed here.
   */
  private val checkedChangeListener = object : ToggleListener<PickupEditorListItem> {
    override fun onToggle(item: PickupEditorListItem, checked: Boolean) {
      listPresenter.setFollowState(item.writer.key, checked)
    }
  }

  /**
   * Created lazily because requireContext() throws before attach; the three listeners are
   * initialized at construction, so they exist by the first access.
   */
  private val adapterLazy = lazy {
    PickupEditorAdapter(requireContext(), itemClickListener, newsClickListener, checkedChangeListener)
  }

  /**
   * Reads the lateinit presenter, so a listener firing before injection would throw
   * UninitializedPropertyAccessException.
   */
  val listPresenter: PickupEditorPresenterContract
    get() = presenter

  override val adapter: PickupEditorAdapter
    get() = adapterLazy.value

  override fun onAttach(context: Context) {
    // Must precede super.onAttach so presenter is set before base-class attach logic.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun openWriter(writer: Editor) {
    startActivity(EditorActivity.createIntent(requireContext(), writer.key))
  }

  companion object {
    fun newInstance(): PickupEditorListFragment = PickupEditorListFragment()
  }
}
