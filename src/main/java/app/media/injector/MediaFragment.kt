/*
 * Shows the article list for one media writer, whose key travels in the fragment's arguments
 * Bundle. newInstance stores the key, and writerKey reads it back for the base class. Dependencies
 * are injected in onAttach before the base class's attach logic runs.
 */
package app.media.injector

import android.content.Context
import android.os.Bundle
import app.writer.view.WriterArticleListView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import press.laurier.app.media.model.Media
import press.laurier.app.writer.fragment.WriterArticlesFragment

class MediaFragment : WriterArticlesFragment<
        Media.MediaCode,
        Media.MediaKey
> () {

    @Inject
    override lateinit var presenter : WriterArticleListView<Media.MediaCode,Media.MediaKey>

    // Read once, on first use; requireNotNull throws if the arguments hold no MediaKey under
    // "key".
    private val mediaKey: Media.MediaKey by lazy { requireNotNull(arguments?.getSerializable("key") as? Media.MediaKey) }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override val writerKey: Media.MediaKey get() = mediaKey

    companion object {

        fun newInstance(key: Media.MediaKey) : MediaFragment {

            val arguments = Bundle()
            // This name must match the one mediaKey reads back.
            arguments.putSerializable("key", key)

            val fragment = MediaFragment()
            fragment.arguments = arguments

            return fragment
        }
    }

}
