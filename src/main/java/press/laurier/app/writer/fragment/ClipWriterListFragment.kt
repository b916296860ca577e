/*
 * Shows a pull-to-refresh list of ClipWriterListItem rows that loads more pages on scroll, and
 * acts as the view for a WriterView presenter and an adapter that subclasses supply. onCreateView
 * binds the views, sets up the list, the refresh gesture and a child back stack listener.
 * onActivityCreated then ties the presenter to the view lifecycle and loads the first page, and
 * onResume reloads. Row taps and toggles go to the presenter, which calls back through showClips,
 * showClipRange, showEmpty and showPickup. showPickup stacks pickupFragment over a child
 * container, and when that back stack empties again the list reloads.
 */
package press.laurier.app.writer.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import dagger.android.support.AndroidSupportInjection
import press.laurier.app.R
import press.laurier.app.application.callback.EndlessScrollListener
import press.laurier.app.application.callback.SelectionListener
import press.laurier.app.application.callback.ToggleListener
import press.laurier.app.application.login.BaseFragment
import press.laurier.app.writer.adapter.ClipWriterListItemAdapter
import press.laurier.app.writer.model.ClipWriterListItem
import press.laurier.app.writer.model.Writer
import app.writer.view.ClipWriterListView
import app.writer.view.WriterView

 abstract class ClipWriterListFragment<I : ClipWriterListItem<C, K, W>, C : Writer.WriterCode, K : Writer.WriterKey<C>, W : Writer<C, K>> : BaseFragment(), ClipWriterListView<I, C, K, W>, SelectionListener<I>, ToggleListener<I> {
    @BindView(R.id.clip_writer_list_refresh)
    lateinit var mSwipeRefresh : SwipeRefreshLayout

    @BindView(R.id.clip_writer_list_view)
    lateinit var mEditorList : RecyclerView

    /**
     * Supplied by the subclass; showPickup places this same instance each time it runs.
     */
    abstract val pickupFragment : PickupWriterListFragment<*,C,K,W>

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private lateinit var mUnbinder : Unbinder
    private lateinit var mEndlessScrollListener : EndlessScrollListener
    /**
     * Kept in a field so onDestroyView can remove exactly the listener added in onCreateView.
     */
    private lateinit var mBackStackListener : FragmentManager.OnBackStackChangedListener

    abstract val adapter : ClipWriterListItemAdapter<I,C,K,W>

    private fun setupRecyclerView() {
        val context = requireContext()
        val layoutManager = LinearLayoutManager(context)
        // Scroll paging passes the listener's page and item count to presenter.loadPage with false
        // as the third argument.
        mEndlessScrollListener = object : EndlessScrollListener(layoutManager) {

            override fun loadMore(page : Int, totalItemsCount : Int) {
                presenter.loadPage(page, totalItemsCount, false)
            }
        }
        mEditorList.setLayoutManager(layoutManager)
        mEditorList.adapter = adapter
        // The divider follows the layout manager's orientation, which is vertical by default for
        // LinearLayoutManager.
        mEditorList.addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))
        mEditorList.addOnScrollListener(mEndlessScrollListener)
     }

    private fun setupSwipeRefresh() {
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark)
        // Pull-to-refresh reloads with reload(true). The other reload paths in this class
        // pass false.
        mSwipeRefresh.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                presenter.reload(true)
            }
        })
    }

    abstract val presenter : WriterView<C,K,W>

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so on first start it follows the loadFirstPage(true) call from
        // onActivityCreated.
        presenter.reload(false)
    }

    /**
     * A row tap opens the writer of the item, not the item itself.
     */
    override fun onSelect(item : I) {
        presenter.showWriter(item.writer)
    }

    /**
     * The toggle's new checked state is passed on together with the item's writer.
     */
    override fun onToggle(item : I, checked : Boolean) {
        presenter.showWriterState(item.writer, checked)
    }

    /**
     * When the user has pulled to refresh, the SwipeRefreshLayout already shows its indicator, so
     * the base loading indicator is not shown as well.
     */
    override fun showLoading() {
        // Kept in step with hideLoading, which always stops the refresh spinner.
        if (!mSwipeRefresh.isRefreshing) {
            super.showLoading()
        }
    }

    override fun showClips(itemList: List<I>) {
        adapter.replaceItems(itemList)
    }

    override fun showClipRange(itemList : List<I>, page : Int, position : Int) {
        adapter.insertItems(itemList, position)
    }

    /**
     * An empty result resets the paging state so scrolling starts again from the first page; the
     * list itself is left unchanged.
     */
    override fun showEmpty() {
        mEndlessScrollListener.reset()
    }

    override fun onNoData() {
    }
    override fun onActivityCreated(bundle : Bundle?) {
        super.onActivityCreated(bundle)
        // Bound to the view's lifecycle, not the fragment's, so observation ends with the view
        // while the fragment may live on.
        presenter.observeLifecycle(viewLifecycleOwner.lifecycle)
        presenter.loadFirstPage(true)
    }
    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so injected members exist before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun hideLoading() {
        super.hideLoading()
        // Always stops the pull-to-refresh spinner as well, whichever path started the load.
        mSwipeRefresh.setRefreshing(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_clip_writer_list, container, false)

        mUnbinder = ButterKnife.bind(this, view)

        setupRecyclerView()
        setupSwipeRefresh()
        // showPickup puts pickupFragment in this fragment's container. When the check below
        // passes after a back stack change, this list reloads. onDestroyView removes the listener.
        mBackStackListener = object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                val fragmentManager = childFragmentManager
                // A count of zero means the pickup entry has been popped and this list is visible
                // again.
                if (fragmentManager.backStackEntryCount == 0) {
                    presenter.reload(false)
                }
            }
        }
        childFragmentManager.addOnBackStackChangedListener(mBackStackListener)

        return view
    }

    /**
     * Returns early when isAdded is false. Otherwise it shows pickupFragment in
     * clip_writer_list_container, tagged with the activity's localClassName.
     */
    override fun showPickup() {
        if (!isAdded) {
            return
        }
        val fragmentTransaction = childFragmentManager.beginTransaction()

        // replace removes whatever fragment is currently in the container before adding
        // pickupFragment.
        fragmentTransaction.replace(R.id.clip_writer_list_container, pickupFragment)
        val activity = requireActivity()
        fragmentTransaction.addToBackStack(activity.localClassName)
        fragmentTransaction.commit()
    }
    override fun onDestroyView() {
        // Each onCreateView adds a new listener, so removing it here keeps a recreated view from
        // stacking duplicate reload callbacks.
        childFragmentManager.removeOnBackStackChangedListener(mBackStackListener)
        mUnbinder.unbind()
        super.onDestroyView()
    }
}
