/*
 * Shows a pull-to-refresh list of PickupWriterListItem rows and acts as the view for a
 * WriterNewsView presenter and an adapter that subclasses supply. ClipWriterListFragment places it
 * on its own child back stack through showPickup, and closePickup pops that entry again.
 * onCreateView binds the views and sets up the list, the refresh gesture and a banner ad.
 * onViewCreated ties the presenter to the view lifecycle and loads the first page, and onResume
 * reloads. The presenter calls back through showPickups, showPickupRange, showCodes and showEmpty.
 */
package press.laurier.app.writer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.android.gms.ads.doubleclick.PublisherAdView
import app.ads.DfpBannerLoader
import press.laurier.app.R
import press.laurier.app.application.callback.EndlessScrollListener
import press.laurier.app.application.login.LoginResultHandler
import press.laurier.app.writer.adapter.PickupWriterListItemAdapter
import press.laurier.app.writer.model.PickupWriterListItem
import press.laurier.app.writer.model.Writer
import app.writer.view.PickupWriterListView
import app.writer.view.WriterNewsView

abstract class PickupWriterListFragment<I: PickupWriterListItem<C,K,W>,C: Writer.WriterCode,K: Writer.WriterKey<C>,W: Writer<C,K>>: LoginResultHandler(), PickupWriterListView<I,C,K,W>{
    @BindView(R.id.pickup_writer_list_refresh)
    lateinit var swipeRefresh: SwipeRefreshLayout
    @BindView(R.id.pickup_writer_list_view)
    lateinit var list: RecyclerView

    private lateinit var unbinder: Unbinder
    abstract val presenter: WriterNewsView<C,K,W>
    /**
     * Reset only in showEmpty; scrolling never requests more pages.
     */
    private lateinit var endlessScrollListener: EndlessScrollListener
    abstract val adapter: PickupWriterListItemAdapter<I,C,K,W>
    private fun setupRecyclerView(){
        val layoutManager = LinearLayoutManager(activity)
        endlessScrollListener = object : EndlessScrollListener(layoutManager){
            // No further pages are loaded on scroll
            override fun loadMore(page: Int, totalItemsCount: Int) {

            }
        }
        list.addOnScrollListener(endlessScrollListener)
        list.layoutManager = layoutManager
        list.adapter = adapter
    }

    private fun setupSwipeRefresh() {
        swipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark)
        swipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                presenter.reload()
            }
        })
    }


    /**
     * Clip codes go to the adapter separately from the items.
     */
    override fun showCodes(clipCodeList: List<C>) {
        adapter.addClipCodes(clipCodeList)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so on first start it follows the loadFirstPage call from
        // onViewCreated.
        presenter.reload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.observeLifecycle(viewLifecycleOwner.lifecycle)
        presenter.loadFirstPage()
    }
    /**
     * Skips the base indicator while the SwipeRefreshLayout is already showing its own spinner.
     */
    override fun showLoading() {
        if (swipeRefresh.isRefreshing) {
            return
        }
        super.showLoading()
    }

    override fun showPickups(itemList: List<I>) {
        // Replaces the whole list shown by the adapter.
        adapter.setItems(itemList)
    }

    override fun showPickupRange(itemList: List<I>, page: Int, position: Int) {
        // page is not passed on; only position tells the adapter where the new rows go.
        adapter.insertItems(itemList, position)
    }

    /**
     * Clears the paging state of the scroll listener; the list contents stay as they are.
     */
    override fun showEmpty() {
        endlessScrollListener.reset()
    }

    override fun onNoData() {
    }
    override fun hideLoading() {
        swipeRefresh.setRefreshing(false)
        super.hideLoading()
    }

    /**
     * Acts on parentFragmentManager only when backStackEntryCount is positive.
     */
    override fun closePickup() {
        // When shown by ClipWriterListFragment.showPickup, this manager is that fragment's
        // childFragmentManager, and popping its last entry makes that fragment reload.
        val fragmentManager = parentFragmentManager

        // popBackStack is only called when an entry exists to pop.
        if (fragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_pickup_writer_list, container, false)

        unbinder = ButterKnife.bind(this, view)

        setupRecyclerView()
        setupSwipeRefresh()
        setupAd()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder.unbind()
    }
    private fun setupAd() {
        // Inflated without a parent and cast directly, so the cast throws ClassCastException if
        // the root of ad_list_first_banner is not a PublisherAdView.
        val adView = LayoutInflater.from(requireContext()).inflate(R.layout.ad_list_first_banner, null) as PublisherAdView
        DfpBannerLoader.getInstance().loadBannerWithoutParams(adView, null)
    }
}
