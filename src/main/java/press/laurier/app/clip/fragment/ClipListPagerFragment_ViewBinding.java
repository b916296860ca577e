/*
 * Butter Knife binding that finds the ViewPager with id view_pager in the given root and stores it
 * on the fragment. unbind nulls that field and the target, so calling it twice throws
 * IllegalStateException.
 */
package press.laurier.app.clip.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

public final class ClipListPagerFragment_ViewBinding implements Unbinder {
  private ClipListPagerFragment target;

  public ClipListPagerFragment_ViewBinding(ClipListPagerFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ClipListPagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
