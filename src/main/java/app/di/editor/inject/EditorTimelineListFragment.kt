/*
 * Editor timeline built on WriterTimelineFragment: it supplies the base class with the injected
 * presenter, preferences, an adapter and a pickup sub-fragment. Row taps are routed back to the
 * base onSelect, and taps on an editor inside a row go to the presenter's showWriter. openWriter
 * launches EditorActivity for the chosen editor's key. Injection happens in onAttach, before
 * super.onAttach, so the presenter and preferences are set for the base class.
 */
package app.di.editor.inject

import android.content.Context
import app.editor.adapter.EditorTimelineAdapter
import app.editor.view.EditorTimelineListView
import app.editor.view.EditorTimelinePresenter
import app.prefs.AppPreferences
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import press.laurier.app.application.callback.SelectionListener
import press.laurier.app.editor.activity.EditorActivity
import press.laurier.app.editor.model.Editor
import press.laurier.app.editor.model.Editor.EditorCode
import press.laurier.app.editor.model.Editor.EditorKey
import press.laurier.app.editor.model.EditorTimelineListItem
import press.laurier.app.writer.fragment.PickupWriterListFragment
import press.laurier.app.writer.fragment.WriterTimelineFragment

class EditorTimelineListFragment: WriterTimelineFragment<EditorTimelineListItem, EditorCode, EditorKey, Editor>(), EditorTimelinePresenter {

  @Inject lateinit var presenter: EditorTimelineListView

  @Inject
  lateinit var preferenceManager: AppPreferences

  /**
   * A row click goes through the base onSelect (read mark, members-only gate).
   */
  private val itemClickListener = object: SelectionListener<EditorTimelineListItem> {
    override fun onSelect(item: EditorTimelineListItem) {
      this@EditorTimelineListFragment.onSelect(item)
    }
  }

  /**
   * Unlike row taps, these skip the base onSelect and go straight to the presenter.
   */
  private val writerClickListener = object: SelectionListener<Editor> {
    override fun onSelect(editor: Editor) {
      timelinePresenter.showWriter(editor)
    }
  }

  /**
   * Built on first access because requireContext() throws until the fragment is attached; both
   * listeners are plain property initializers, so they already exist when this runs.
   */
  private val adapterLazy = lazy {
    EditorTimelineAdapter(requireContext(), itemClickListener, writerClickListener)
  }

  override val timelinePresenter: EditorTimelineListView
    get() = presenter

  /**
   * A getter, not a stored value: every read creates a new PickupEditorListFragment.
   */
  override val pickupFragment: PickupWriterListFragment<*, EditorCode, EditorKey, Editor>
    get() = PickupEditorListFragment.newInstance()

  override val adapter: EditorTimelineAdapter
    get() = adapterLazy.value

  override val appPreferences: AppPreferences
    get() = preferenceManager

  override fun onAttach(context: Context) {
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun openWriter(writer: Editor) {
    // Only the editor's key goes into the intent, not the Editor object.
    startActivity(EditorActivity.createIntent(requireContext(), writer.key))
  }

  companion object {
    fun newInstance(): EditorTimelineListFragment = EditorTimelineListFragment()
  }
}
