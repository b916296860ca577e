/*
 * Shows a writer's articles in a paged vertical list and passes user actions to an abstract
 * presenter, which calls back through the WriterTagView methods to fill the list or open an
 * article. Once the view exists, the presenter observes the view lifecycle, the list is wired, and
 * the first page is requested for writerKey. After that, the scroll listener asks for more pages.
 * Subclasses supply the presenter and the key.
 */
package press.laurier.app.writer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.writer.view.WriterArticleListView
import app.writer.view.WriterTagView
import press.laurier.app.R
import press.laurier.app.application.callback.EndlessScrollListener
import press.laurier.app.application.callback.SelectionListener
import press.laurier.app.application.callback.ToggleListener
import press.laurier.app.application.login.BaseFragment
import press.laurier.app.article.activity.ArticleActivity
import press.laurier.app.list.adapter.SimpleArticleListItemAdapter
import press.laurier.app.list.model.ArticleListItem
import press.laurier.app.writer.model.Writer

abstract class WriterArticlesFragment<C : Writer.WriterCode, K : Writer.WriterKey<C>> : BaseFragment(), WriterTagView {

    abstract val presenter: WriterArticleListView<C, K>

    abstract val writerKey: K

    /**
     * Built on first access, which happens in setupRecyclerView after the view exists, so
     * requireContext() has a context. Taps go to presenter.showArticle, and save toggles go to
     * presenter.setArticleSaved along with the toggle's past state.
     */
    private val adapter: SimpleArticleListItemAdapter by lazy {
        SimpleArticleListItemAdapter(
            requireContext(),
            object : SelectionListener<ArticleListItem> {
                override fun onSelect(selection: ArticleListItem) {
                    presenter.showArticle(selection)
                }
            },
            object : ToggleListener<ArticleListItem> {
                override fun onToggle(selection: ArticleListItem, past: Boolean) {
                    presenter.setArticleSaved(selection, past)
                }
            })
    }

    /**
     * A single LinearLayoutManager both lays out the rows and feeds the endless scroll listener,
     * so the positions given to loadPage come from the manager that placed them.
     */
    private fun setupRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.addOnScrollListener(object : EndlessScrollListener(linearLayoutManager) {
            override fun loadMore(firstVisibleItem: Int, totalItemCount: Int) {
                presenter.loadPage(firstVisibleItem, totalItemCount)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_writer_articles, container, false)
    }

    /**
     * The order matters here: the lifecycle is observed and the adapter is attached before
     * loadFirstPage is called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lifecycleOwner = viewLifecycleOwner
        val lifecycle = lifecycleOwner.lifecycle
        presenter.observeLifecycle(lifecycle)
        val articlesList = requireView().findViewById<RecyclerView>(ViewIds.articlesList)
        setupRecyclerView(articlesList)
        presenter.loadFirstPage(writerKey)
    }

    override fun openArticle(code: String) {
        val intent = ArticleActivity.buildIntent(requireContext(), code)
        startActivity(intent)
    }

    /**
     * Clipped codes are handed to the adapter as their own call. showArticles replaces the list
     * items, while showArticlesAt appends them.
     */
    override fun showClippedNewscodes(codes: List<String>) {
        adapter.addClippedNewscodes(codes)
    }

    override fun showArticles(articles: List<ArticleListItem>) {
        adapter.setItems(articles)
    }

    /**
     * The offset comes from the presenter and goes unchanged to appendItems as the insert
     * position.
     */
    override fun showArticlesAt(articles: List<ArticleListItem>, offset: Int) {
        adapter.appendItems(articles, offset)
    }

    /**
     * When there is no data, the list is left as it is.
     */
    override fun onNoData() {
    }
}
