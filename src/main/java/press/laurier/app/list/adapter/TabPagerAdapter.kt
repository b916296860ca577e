/*
 * Serves pager pages by folding each position onto a TabCategory with modulo, so the page count is
 * 1000 copies of the category list and the list repeats in both directions. getItem builds a new
 * fragment for the category at a position, and titles come from the category's display name using
 * the stored context. toCenteredPosition moves a category index into the middle copy, so there is
 * room to swipe either way.
 */
package press.laurier.app.list.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.di.editor.inject.EditorTimelineListFragment
import app.media.injector.TimelineFragment
import press.laurier.app.list.fragment.ArticleListFragment
import press.laurier.app.list.fragment.InstagramListFragment
import press.laurier.app.list.model.TabCategory
import press.laurier.app.list.model.getDisplayName

class TabPagerAdapter(
  fm: FragmentManager,
  private val mContext: Context
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  private val categories = TabCategory.values()

  /**
   * Modulo maps any raw pager position back to a category; with 4 categories, position 9 gives
   * index 1.
   */
  private fun categoryAt(position: Int) = categories[position % categories.size]

  // A large page count lets the pager wrap around the categories in both directions.
  override fun getCount() = categories.size * 1000

  /**
   * Creates a new fragment on each call. Three categories get their own fragment types, and every
   * other category gets an article list keyed by that category.
   */
  override fun getItem(position: Int): Fragment = when (categoryAt(position)) {
    TabCategory.TREND -> InstagramListFragment.newInstance()
    TabCategory.EDITOR -> EditorTimelineListFragment.newInstance()
    TabCategory.MEDIA -> TimelineFragment.newInstance()
    else -> ArticleListFragment.newInstance(categoryAt(position).getKey())
  }

  fun getDisplayName(position: Int) =
    categoryAt(position).getDisplayName(mContext)

  /**
   * Adds the index to the halfway point, which is size*500 and so a multiple of size. With 5
   * categories, index 2 gives 2500+2=2502, and 2502 % 5 = 2, the same category.
   */
  fun toCenteredPosition(position: Int) =
    categories.size * 1000 / 2 + position

  override fun getPageTitle(position: Int) = getDisplayName(position)
}
