/*
 * Fragment listing an editor's articles by specializing WriterArticlesFragment to EditorCode and
 * EditorKey. newInstance stores the key in the arguments bundle under "key", and writerKey reads
 * it back lazily on first access. Dagger injects the presenter in onAttach before the base class's
 * own attach logic runs.
 */
package app.di.editor.inject

import android.content.Context
import android.os.Bundle
import app.writer.view.WriterArticleListView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import press.laurier.app.editor.model.Editor.EditorCode
import press.laurier.app.editor.model.Editor.EditorKey
import press.laurier.app.writer.fragment.WriterArticlesFragment

class EditorArticlesFragment: WriterArticlesFragment<EditorCode, EditorKey>() {

  @Inject override lateinit var presenter: WriterArticleListView<EditorCode, EditorKey>

  /**
   * Throws IllegalArgumentException on first access if arguments are missing or "key" is not an
   * EditorKey, so the fragment must be created through newInstance.
   */
  private val keyLazy = lazy { requireNotNull(arguments?.getSerializable("key") as? EditorKey) }

  /**
   * Reading this before onAttach throws UninitializedPropertyAccessException, since it returns the
   * lateinit field.
   */
  val articlesPresenter: WriterArticleListView<EditorCode, EditorKey>
    get() = presenter

  override val writerKey: EditorKey
    get() = keyLazy.value

  override fun onAttach(context: Context) {
    // Injection comes first so presenter is already set when the superclass onAttach runs.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  companion object {
    fun newInstance(key: EditorKey): EditorArticlesFragment {
      val bundle = Bundle().apply {
        putSerializable("key", key)
      }
      return EditorArticlesFragment().apply {
        arguments = bundle
      }
    }
  }
}
