/*
 * Shows the clipped article list and relays between its adapter and the ClipArticlePresenter. The
 * presenter loads data and calls back through the ClipArticleView methods, which fill, extend or
 * update the adapter. Row and toggle taps come back here as listener calls and go on to the
 * presenter. Clip changes posted on EventBus from elsewhere also reach the presenter while the
 * view exists. The view must be built, with the adapter made in setupClipList, before
 * onViewCreated starts the first load, since the view callbacks use the adapter.
 */
package press.laurier.app.clip.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import press.laurier.app.R
import press.laurier.app.application.callback.EndlessScrollListener
import press.laurier.app.application.callback.SelectionListener
import press.laurier.app.application.callback.ToggleListener
import press.laurier.app.application.login.LoginResultHandler
import press.laurier.app.application.ui.visible
import app.analytics.AnalyticsTracker
import press.laurier.app.clip.adapter.ClipArticleListItemAdapter
import app.clip.contract.ClipArticlePresenter
import app.clip.contract.ClipArticleView
import press.laurier.app.clip.model.ClipArticleListItem
import press.laurier.app.clip.model.ClipEvent

/**
 * クリップ済み一覧表示クラス
 */
class ClipListFragment : LoginResultHandler(), ClipArticleView, SelectionListener<ClipArticleListItem>, ToggleListener<ClipArticleListItem> {

    private lateinit var adapter: ClipArticleListItemAdapter
    private lateinit var unbinder: Unbinder

    @BindView(R.id.clip_list)
    lateinit var clipList: RecyclerView

    @BindView(R.id.no_clip_view)
    lateinit var noClipView: View

    @Inject
    lateinit var presenter: ClipArticlePresenter

    @Inject
    lateinit var analyticsManager: AnalyticsTracker

    /**
     * クリップ済み一覧を設定する。
     */
    private fun setupClipList() {
        val manager = LinearLayoutManager(activity)
        adapter = ClipArticleListItemAdapter(requireContext(), this, this)
        clipList.addItemDecoration(DividerItemDecoration(activity, manager.orientation))
        clipList.layoutManager = manager
        clipList.adapter = adapter
        // As the list nears its end, the listener asks for another page; the presenter answers
        // through showClipArticlesPage, which appends.
        clipList.addOnScrollListener(object : EndlessScrollListener(manager, 100) {
            override fun loadMore(page: Int, totalItemsCount: Int) {
                presenter.loadRange(page, totalItemsCount)
            }
        })
    }

    override fun onSelect(item: ClipArticleListItem) {
        setReturnUrl(item.newscode)
        presenter.openClipArticle(item)
    }

    override fun onToggle(item: ClipArticleListItem, checked: Boolean) {
        // Only the presenter is told here; the adapter has already marked the toggle in its own
        // set before this call.
        presenter.setClipStatus(item.newscode, checked)
    }

    override fun showClipArticles(itemList: List<ClipArticleListItem>) {
        adapter.setItems(itemList)
    }

    override fun showClipArticlesPage(itemList: List<ClipArticleListItem>, page: Int, total: Int) {
        // page is not used here; total gives the adapter its insert position.
        adapter.appendItems(itemList, total)
    }

    override fun showEmpty() {
        noClipView.visible(true)
    }

    override fun onNoData() {
    }

    override fun updateClipStatus(newscode: String, clipped: Boolean) {
        // Redraws all rows so the toggle for this newscode shows the given state wherever it
        // appears.
        adapter.setClipped(newscode, clipped)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenter and tracker are set before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_clip_list, container, false)
        unbinder = ButterKnife.bind(this, view)
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists; the pair must stay in these two methods, since EventBus rejects a second
        // register of the same subscriber on a recreated view.
        EventBus.getDefault().register(this)
        setupClipList()
        return view
    }

    @Suppress("UNUSED")
    @Subscribe
    fun onClipEvent(event: ClipEvent) {
        presenter.setArticleStatus(event.newscode, event.isClipped)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindLifecycle(viewLifecycleOwner.lifecycle)
        // Runs after bindLifecycle, so the load starts with the presenter already bound to the
        // view lifecycle.
        presenter.refresh() // クリップ済み一覧取得
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.trackScreen("クリップ一覧", activity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
        EventBus.getDefault().unregister(this)
    }

    companion object ClipListFragmentCompanion {

        /**
         * インスタンスを生成する。
         *
         * @return インスタンス
         */
        fun newInstance() = ClipListFragment()
    }
}
