/*
 * Specializes the generic clipped writer list for editors by supplying its adapter, pickup
 * fragment and injected presenter, and by opening the editor screen when an editor is picked.
 */
package press.laurier.app.clip.fragment

import javax.inject.Inject
import press.laurier.app.clip.adapter.ClipEditorListItemAdapter
import app.clip.contract.ClipEditorListView
import app.clip.contract.EditorListPresenter
import press.laurier.app.clip.model.ClipEditorListItem
import press.laurier.app.editor.activity.EditorActivity
import app.di.editor.inject.PickupEditorListFragment
import press.laurier.app.editor.model.Editor
import press.laurier.app.writer.fragment.ClipWriterListFragment
import press.laurier.app.writer.fragment.PickupWriterListFragment

/**
 * エディター一覧（クリップ済み）を表示クラス
 *
 * - クリップ済み一覧を継承し実装
 */
class ClipEditorListFragment : ClipWriterListFragment<ClipEditorListItem, Editor.EditorCode, Editor.EditorKey, Editor>(), ClipEditorListView {

    /**
     * Lazy because requireContext only works once the fragment is attached; this fragment serves
     * as both the row listener and the clip listener.
     */
    override val adapter by lazy { ClipEditorListItemAdapter(requireContext(), this, this) }

    /**
     * A new pickup fragment is built on every read of this property.
     */
    override val pickupFragment: PickupWriterListFragment<*, Editor.EditorCode, Editor.EditorKey, Editor>
        get() = PickupEditorListFragment.newInstance()

    @Inject
    override lateinit var presenter: EditorListPresenter

    /**
     * ライター（Editor）がクリックされた
     */
    override fun openWriter(writer: Editor) {
        // Only the editor's key is passed to the new screen.
        startActivity(EditorActivity.createIntent(requireContext(), writer.key))
    }

    companion object ClipEditorListFragmentCompanion {
        /**
         * 自身のインスタンスを生成する。
         *
         * @return インスタンス
         */
        fun newInstance() = ClipEditorListFragment()
    }
}
