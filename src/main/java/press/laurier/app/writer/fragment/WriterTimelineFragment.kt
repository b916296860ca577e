/*
 * Shows a writer timeline in a pull-to-refresh list held through a view binding, with a pickup
 * writer list that can replace it in a child container. The timeline presenter drives it:
 * loadFirstPage runs once the activity is created, reload(false) runs on every resume,
 * reload(true) runs on a pull, and loadPage runs when the scroll listener reaches the end. Results
 * come back through showItems, showItemRange and showEmpty. Selecting an item records it as read
 * in AppPreferences before the presenter is asked to show it. The binding exists only between
 * onCreateView and onDestroyView.
 */
package press.laurier.app.writer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.articles.ArticleListBinding
import app.prefs.AppPreferences
import app.writer.view.WriterTimelineListView
import app.writer.view.WriterTimelineView
import press.laurier.app.R
import press.laurier.app.application.callback.EndlessScrollListener
import press.laurier.app.application.callback.SelectionListener
import press.laurier.app.application.login.LoginResultHandler
import press.laurier.app.writer.adapter.WriterTimelineListItemAdapter
import press.laurier.app.writer.model.Writer
import press.laurier.app.writer.model.Writer.WriterCode
import press.laurier.app.writer.model.Writer.WriterKey
import press.laurier.app.writer.model.WriterTimelineListItem

abstract class WriterTimelineFragment<I : WriterTimelineListItem<C, K, W>, C : WriterCode, K : WriterKey<C>, W :
Writer<C, K>> : LoginResultHandler(), WriterTimelineListView<I, C, K, W>, SelectionListener<I> {

    abstract val appPreferences: AppPreferences

    abstract val timelinePresenter: WriterTimelineView<I, C, K, W>

    abstract val adapter: WriterTimelineListItemAdapter<I, C, K, W>

    abstract val pickupFragment: PickupWriterListFragment<*, C, K, W>

    /**
     * Assigned in setupList only when the binding holds an article list, and reset in showEmpty.
     */
    private lateinit var mEndlessScrollListener: EndlessScrollListener

    /**
     * Null outside the view's lifetime. It is cleared in onDestroyView so the fragment does not
     * keep the destroyed view tree.
     */
    private var binding: ArticleListBinding? = null

    /**
     * Sends endless-scroll requests to the owning fragment's timelinePresenter, with false as the
     * last loadPage argument.
     */
    class WriterTimelineScrollListener<I : WriterTimelineListItem<C, K, W>, C : WriterCode, K : WriterKey<C>, W :
    Writer<C, K>>(
        view: LinearLayoutManager,
        private val fragment: WriterTimelineFragment<I, C, K, W>,
        adapter: LinearLayoutManager
    ) : EndlessScrollListener(view) {

        override fun loadMore(firstVisibleItem: Int, totalItemCount: Int) {
            fragment.timelinePresenter.loadPage(firstVisibleItem, totalItemCount, false)
        }
    }

    /**
     * Uses null-safe chains: with no binding or no article list, nothing is wired and the scroll
     * listener stays unassigned.
     */
    private fun setupList() {
        val linearLayoutManager = LinearLayoutManager(activity)
        binding?.let { itBinding ->
            itBinding.articleList?.let { itArticleList ->
                itArticleList.layoutManager = linearLayoutManager
                itArticleList.adapter = adapter
                mEndlessScrollListener = WriterTimelineScrollListener(linearLayoutManager, this, linearLayoutManager)
                itArticleList.addOnScrollListener(mEndlessScrollListener)
            }
        }
    }

    /**
     * A pull calls reload(true), while onResume calls reload(false). The spinner is stopped in
     * hideLoading.
     */
    private fun setupSwipeRefresh() {
        binding?.let { itBinding ->
            itBinding.swipeRefresh?.let { itSwipeRefresh ->
                itSwipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark)
                itSwipeRefresh.setOnRefreshListener {
                    timelinePresenter.reload(true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        timelinePresenter.reload(false)
    }

    /**
     * The read list is fetched once and used for both the check and the write. The first selection
     * of a code adds it, and a later selection of the same code only updates its date.
     */
    override fun onSelect(item: I) {
        setReturnUrl(item.newscode)
        val readArticles = appPreferences.getReadArticles()
        if (appPreferences.containsArticle(item.newscode, readArticles).not()) {
            appPreferences.addReadArticle(item.newscode, readArticles)
        } else {
            appPreferences.updateArticleDate(item.newscode, readArticles)
        }
        val nvhInt = appPreferences.getNvhInt()
        timelinePresenter.showItemAt(item, nvhInt)
    }

    /**
     * Setup must follow inflation, because setupList and setupSwipeRefresh do nothing while
     * binding is null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ArticleListBinding.inflate(inflater, container, false)
        setupList()
        setupSwipeRefresh()
        return binding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        timelinePresenter.loadFirstPage(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Skips the base loading indicator while a pull refresh is already showing its own spinner.
     */
    override fun showLoading() {
        if (binding?.swipeRefresh?.isRefreshing == true) {
            return
        }
        super.showLoading()
    }

    /**
     * The refresh spinner is cleared before the base indicator is hidden, on every call.
     */
    override fun hideLoading() {
        binding?.swipeRefresh?.isRefreshing = false
        super.hideLoading()
    }

    override fun showItems(itemList: List<I>) {
        adapter.setItems(itemList)
    }

    override fun showItemRange(itemList: List<I>, page: Int, position: Int) {
        adapter.appendItems(itemList, position)
    }

    override fun showEmpty() {
        mEndlessScrollListener.reset()
    }

    override fun onNoData() {
    }

    /**
     * Returns when the fragment is not attached, because childFragmentManager needs a host. The
     * replace goes on the back stack under the activity's local class name, so Back pops it and
     * brings the timeline back.
     */
    override fun showPickup() {
        if (isAdded.not()) {
            return
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.article_list_container, pickupFragment)
            .addToBackStack(activity?.localClassName)
            .commit()
    }
}
