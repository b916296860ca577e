/*
 * Butter Knife binding that finds the RecyclerView with id clip_list and the view with id
 * no_clip_view in the given root and stores them on the fragment. unbind clears both fields and
 * the target, and a second call throws IllegalStateException.
 */
package press.laurier.app.clip.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

public final class ClipListFragment_ViewBinding implements Unbinder {
  private ClipListFragment target;

  public ClipListFragment_ViewBinding(ClipListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view is not a
    // RecyclerView.
    target.clipList = Utils.findRequiredViewAsType(source, R.id.clip_list, "field 'clipList'", RecyclerView.class);
    target.noClipView = Utils.findRequiredView(source, R.id.no_clip_view, "field 'noClipView'");
  }

  @Override
  public void unbind() {
    ClipListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clipList = null;
    target.noClipView = null;
  }
}
