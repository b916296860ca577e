/*
 * Shows an editor's profile screen. It works out which editor to show from the launch intent's
 * extra or from a deep link, then passes that key to its base class. The base class asks
 * createFragment for the articles list and calls showWriter with the loaded editor. Button clicks
 * go to the injected presenter, which can call openUrl back to open a link.
 */
package press.laurier.app.editor.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.deeplink.UriParser
import app.di.editor.inject.EditorArticlesFragment
import app.editor.view.EditorDetailView
import app.editor.view.EditorListView
import app.writer.detail.WriterActivity
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_editor.*
import press.laurier.app.R
import press.laurier.app.application.ui.load
import press.laurier.app.application.ui.visible
import press.laurier.app.editor.model.Editor
import press.laurier.app.editor.model.Editor.EditorCode
import press.laurier.app.editor.model.Editor.EditorKey
import press.laurier.app.uri.model.EditorUriParams

class EditorActivity
  : WriterActivity<EditorCode, EditorKey, Editor>(), EditorDetailView {

  @Inject
  override lateinit var presenter: EditorListView

  @Inject
  lateinit var uris: UriParser

  override val layoutId: Int get() = R.layout.activity_editor

  // The key comes from the launch intent, or else from the deep link URI.
  private val keyLazy = lazy {
    (intent?.getSerializableExtra("key") as? EditorKey) ?: uriParams?.key
        ?: throw IllegalStateException("parameter 'code' is not available.")
  }

  // Evaluated at most once; stays null when the intent carries no data URI.
  private val uriParamsLazy = lazy {
    intent?.data?.let(uris::parseEditorParams)
  }

  private val uriParams: EditorUriParams? get() = uriParamsLazy.value

  // The first read runs keyLazy and caches the result; it throws IllegalStateException if neither
  // the 'key' extra nor the parsed URI gives a key.
  override val writerKey: EditorKey get() = keyLazy.value

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    registerEvents()
  }

  override fun createFragment(key: EditorKey): Fragment {
    return EditorArticlesFragment.newInstance(key)
  }

  private fun registerEvents() {
    twitterButton.setOnClickListener { presenter.onTwitterClick() }
    instagramButton.setOnClickListener { presenter.onInstagramClick() }
    lineButton.setOnClickListener { presenter.onLineClick() }
    webSiteButton.setOnClickListener { presenter.onWebClick() }
  }

  override fun showWriter(writer: Editor) {
    super.showWriter(writer)

    descriptionTextView.text = writer.description

    profileBackgroundImageView
        .load(writer.background, thumbnailOptions)

    // Each link button shows only when its account or site is non-null; for example, an editor
    // with only twitter set shows just the Twitter button.
    twitterButton.visible(writer.twitter != null)
    instagramButton.visible(writer.instagram != null)
    lineButton.visible(writer.line != null)
    webSiteButton.visible(writer.web != null)
  }

  override fun openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
  }

  companion object Launcher {
    /**
     * Shared by all instances; the same no-image drawable is used while loading, on load error and
     * when background is null.
     */
    private val thumbnailOptions = RequestOptions()
        .placeholder(R.drawable.noimg_thumb)
        .error(R.drawable.noimg_thumb)
        .fallback(R.drawable.noimg_thumb)
        .centerCrop()

    /**
     * Uses the same 'key' extra that keyLazy reads first, so launches made this way skip URI
     * parsing.
     */
    fun createIntent(context: Context, key: EditorKey): Intent {
      return Intent(context, EditorActivity::class.java).putExtra("key", key)
    }
  }
}
