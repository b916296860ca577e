/*
 * Base screen for a writer's detail page. Subclasses supply the layout, presenter, key and article
 * fragment. This class inflates the layout, wires the follow button to the presenter and asks it
 * to load the writer. Results come back through the view callbacks, which fill the header, swap in
 * the article fragment and toggle the content, error and progress views. All view lookups go
 * through a per-activity id cache.
 */
package app.writer.detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ViewIds
import app.writer.view.WriterFollowPresenter
import app.writer.view.WriterLifecycleView
import com.bumptech.glide.request.RequestOptions
import dagger.android.support.DaggerAppCompatActivity
import press.laurier.app.R
import press.laurier.app.application.ui.load
import press.laurier.app.application.ui.visible
import press.laurier.app.list.customview.EditorListFollowView
import press.laurier.app.writer.model.Writer

abstract class WriterActivity<C : Writer.WriterCode, K : Writer.WriterKey<C>, W : Writer<C, K>> : DaggerAppCompatActivity(), WriterLifecycleView<C, K, W> {

    companion object {
        /**
         * Built once and shared by every instance; a missing or failed image falls back to the
         * same placeholder, cropped to a circle.
         */
        private val thumbOptions = RequestOptions().error(R.drawable.noimg_thumb)
                .fallback(R.drawable.noimg_thumb)
                .circleCrop()
    }


    abstract val layoutId: Int
    abstract val presenter: WriterFollowPresenter<C, K>
    abstract val writerKey: K
    abstract fun createFragment(key: K): Fragment

    override fun setFollowClip(clip: Boolean) {
        (findCachedView(ViewIds.followButton) as EditorListFollowView).setClip(clip)
    }

    override fun showWriter(writer: W) {
        (findCachedView(ViewIds.nameTextView) as TextView).text = writer.name
        (findCachedView(ViewIds.clipCountTextView) as TextView).text = writer.clipCount
        (findCachedView(ViewIds.thumbnailImageView) as ImageView).load(writer.image, thumbOptions)
        supportFragmentManager.beginTransaction().apply {
            // replace swaps out any earlier fragment in the container, so a second showWriter call
            // does not stack two lists.
            replace(R.id.articlesContainer, createFragment(writer.key))
            commit()
        }
        findCachedView(ViewIds.appBar).visible(true)
    }

    override fun showContent() {
        findCachedView(ViewIds.articlesContainer).visible(true)
        findCachedView(ViewIds.apiErrorView).visible(false)
    }

    override fun showError(error: Throwable) {
        findCachedView(ViewIds.articlesContainer).visible(false)
        findCachedView(ViewIds.apiErrorView).visible(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any findCachedView call, since the cache keeps the first lookup result
        // for each id.
        setContentView(layoutId)
        findCachedView(ViewIds.followButton).setOnClickListener { presenter.setFollowed((findCachedView(ViewIds.followButton) as EditorListFollowView).isChecked) }
        presenter.loadWriter(this, writerKey)
    }

    override fun showProgress(show: Boolean) {
        findCachedView(ViewIds.progressBar).visible(show)
    }

    // Looks views up by id once and keeps them for later calls.
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Creates the map on first use; each id reaches findViewById only once, and entries stay for
     * the activity's lifetime.
     */
    fun findCachedView(viewId: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        val cachedViewCache = viewCache

        return cachedViewCache!!.getOrPut(viewId) {
            findViewById(viewId)
        }
    }
}
