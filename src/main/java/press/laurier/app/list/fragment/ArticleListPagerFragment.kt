/*
 * Hosts a ViewPager of category pages with a RecyclerTabLayout, and is injected through Dagger.
 * onCreateView binds the views with ButterKnife, adds the search menu to the toolbar, and then
 * wires the adapter, so these steps must run in that order. Page selections are reported to the
 * presenter as category display names. TabSwitchEvents arrive through EventBus only between
 * onStart and onStop, and they are forwarded to the presenter. selectPage and openSearch, the view
 * methods, move the pager or start the search screen.
 */
package press.laurier.app.list.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.article.list.contract.ArticleListPagerPresenter
import app.article.list.contract.ArticleListPagerView
import app.article.list.event.TabSwitchEvent
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.nshmura.recyclertablayout.RecyclerTabLayout
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import press.laurier.app.R
import press.laurier.app.list.adapter.TabPagerAdapter
import press.laurier.app.search.activity.SearchInputActivity

class ArticleListPagerFragment : dagger.android.support.DaggerFragment(), ArticleListPagerView {

  /**
   * Assigned only in setupViewPager, so selectPage called before onCreateView would throw on
   * access.
   */
  lateinit private var adapter: TabPagerAdapter

  @BindView(R.id.category_tab)
  lateinit var tabLayout: RecyclerTabLayout
  @BindView(R.id.list_viewpager)
  lateinit var viewPager: ViewPager

  @Inject
  lateinit var presenter: ArticleListPagerPresenter

  private lateinit var unbinder: Unbinder

  private fun setupViewPager() {
    // The child fragment manager keeps page fragments nested under this fragment's lifecycle.
    adapter = TabPagerAdapter(childFragmentManager, requireContext())

    viewPager.adapter = adapter
    // Starts in the middle copy so the user can swipe left from the first category right away.
    viewPager.currentItem = adapter.toCenteredPosition(0)
    viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
      override fun onPageSelected(i: Int) {
        // i is the raw, possibly large position, and the adapter's modulo maps it to the right
        // category name.
        presenter.trackCategoryView(adapter.getDisplayName(i))
      }
    })

    // Runs after the adapter is set, since the tab layout builds its tabs from the pager's
    // adapter.
    tabLayout.setUpWithViewPager(viewPager)
  }

  private fun setupToolbar(view: View) {
    with(view) {
      findViewById<Toolbar>(R.id.toolbar).run {
        inflateMenu(R.menu.main)
        // Returns true only for the search item, marking it handled; other items fall through.
        setOnMenuItemClickListener { menuItem ->
          when (menuItem.itemId) {
            R.id.menu_search -> {
              presenter.onSearchClick()
              true
            }
            else -> false
          }
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    presenter.onResume()
  }

  override fun onStart() {
    super.onStart()
    // Paired with unregister in onStop, so events reach this fragment only while it is started.
    EventBus.getDefault().register(this)
  }

  override fun onStop() {
    EventBus.getDefault().unregister(this)
    super.onStop()
  }

  override fun openSearch() {
    startActivity(Intent(requireContext(), SearchInputActivity::class.java))
  }

  override fun selectPage(position: Int) {
    // The given category index is re-centred; index 0 lands on the first category in the middle
    // copy.
    viewPager.currentItem = adapter.toCenteredPosition(position)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // After super.onAttach the DaggerFragment has injected dependencies, so presenter is usable
    // here.
    presenter.attachActivity(requireActivity())
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_article_list_pager, container, false).apply {
      // Binding must come before the setup calls, which use the bound tabLayout and viewPager.
      unbinder = ButterKnife.bind(this@ArticleListPagerFragment, this)
      setupToolbar(this)
      setupViewPager()
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onTabSwitchRequest(event: TabSwitchEvent) {
    presenter.showCategory(event.category)
  }

  override fun onDestroyView() {
    // Releases view references when the view goes away while the fragment instance may live on.
    unbinder.unbind()
    super.onDestroyView()
  }

  companion object {
    fun create(): ArticleListPagerFragment {
      return ArticleListPagerFragment()
    }
  }
}
