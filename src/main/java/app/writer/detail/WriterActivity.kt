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
import press.laurier.app.R
import press.laurier.app.application.ui.load
import press.laurier.app.application.ui.visible
import press.laurier.app.list.customview.EditorListFollowView
import press.laurier.app.writer.model.Writer

abstract class WriterActivity<C : Writer.WriterCode, K : Writer.WriterKey<C>, W : Writer<C, K>> : dagger.android.g.b(), WriterLifecycleView<C, K, W> {

    companion object {
        /**
         * Built once and shared by every instance; circleCrop makes each thumbnail round.
         */
        private val thumbOptions = RequestOptions().s(R.drawable.noimg_thumb)
                .r(R.drawable.noimg_thumb)
                .circleCrop()
    }


    abstract fun getLayoutId(): Int
    abstract fun getPresenter(): WriterFollowPresenter<C, K>
    abstract fun getWriterKey(): K
    abstract fun createArticlesFragment(key: K): Fragment

    /**
     * Every subclass layout must give followButton an EditorListFollowView, or this cast throws
     * ClassCastException.
     */
    override fun setFollowClip(clip: Boolean) {
        (findCachedView(ViewIds.followButton) as EditorListFollowView).setClip(clip)
    }

    override fun showWriter(writer: W) {
        (findCachedView(ViewIds.nameTextView) as TextView).text = writer.name
        (findCachedView(ViewIds.clipCountTextView) as TextView).text = writer.clipCount
        (findCachedView(ViewIds.thumbnailImageView) as ImageView).load(writer.image, thumbOptions)
        // A new articles fragment is built from the writer's key on every call, so each showWriter
        // call creates a fresh instance.
        O().j().apply {
            o(R.id.articlesContainer, createArticlesFragment(writer.key))
            h()
        }
        // The app bar is made visible only after the writer's fields are filled.
        findCachedView(ViewIds.appBar).visible(true)
    }

    override fun showContent() {
        findCachedView(ViewIds.articlesContainer).visible(true)
        findCachedView(ViewIds.apiErrorView).visible(false)
    }

    /**
     * The error itself is not used; only view visibility changes, mirroring showContent.
     */
    override fun showError(error: Throwable) {
        findCachedView(ViewIds.articlesContainer).visible(false)
        findCachedView(ViewIds.apiErrorView).visible(true)
    }

    /**
     * setContentView comes before any findCachedView call because earlier lookups would find none
     * of these views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // The checked state is read when the click happens, and the presenter is fetched again on
        // every click.
        findCachedView(ViewIds.followButton).setOnClickListener { getPresenter().setFollowed((findCachedView(ViewIds.followButton) as EditorListFollowView).isChecked) }
        getPresenter().followWriter(this, getWriterKey())
    }

    override fun showProgress(show: Boolean) {
        findCachedView(ViewIds.progressBar).visible(show)
    }

    // Looks views up by id once and keeps them for later calls.
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Each id is looked up once, and later calls return that same View even if the content view
     * changes, so setContentView should run only once.
     */
    fun findCachedView(viewId: Int): View {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // The local copy lets the !! apply to a single read of the property.
        val cachedViewCache = viewCache

        return cachedViewCache!!.getOrPut(viewId) {
            findViewById(viewId)
        }
    }
}
