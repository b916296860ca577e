/*
 * Binds the category tab strip and view pager of ArticleListPagerFragment by id and nulls both
 * fields on unbind.
 */
package press.laurier.app.list.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nshmura.recyclertablayout.RecyclerTabLayout;

import press.laurier.app.R;

public final class ArticleListPagerFragment_ViewBinding implements Unbinder {
  private ArticleListPagerFragment target;

  public ArticleListPagerFragment_ViewBinding(ArticleListPagerFragment target, View source) {
    this.target = target;

    // Each lookup fails right away when the id is missing or the view is of another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.category_tab, "field 'tabLayout'", RecyclerTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.list_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ArticleListPagerFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
