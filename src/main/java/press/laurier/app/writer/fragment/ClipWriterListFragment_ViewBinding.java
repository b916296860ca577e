/*
 * Binds the clip writer list screen's pull-to-refresh container and its list from the fragment's
 * view, cast to SwipeRefreshLayout and RecyclerView. Unbind nulls both fields after it clears its
 * fragment reference, so a second call throws IllegalStateException.
 */
package press.laurier.app.writer.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

public final class ClipWriterListFragment_ViewBinding implements Unbinder {
  private ClipWriterListFragment target;

  public ClipWriterListFragment_ViewBinding(ClipWriterListFragment target, View source) {
    this.target = target;

    // Throws if the fragment's view has no clip_writer_list_refresh or it is not a
    // SwipeRefreshLayout.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.clip_writer_list_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mEditorList = Utils.findRequiredViewAsType(source, R.id.clip_writer_list_view, "field 'mEditorList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClipWriterListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefresh = null;
    target.mEditorList = null;
  }
}
