/*
 * Looks up the pickup writer screen's refresh container and list in the fragment's view, casts
 * them to SwipeRefreshLayout and RecyclerView, and stores them in its fields. Unbind sets both
 * fields to null and works once, because it gives up its fragment reference before clearing them.
 */
package press.laurier.app.writer.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

public final class PickupWriterListFragment_ViewBinding implements Unbinder {
  private PickupWriterListFragment target;

  public PickupWriterListFragment_ViewBinding(PickupWriterListFragment target, View source) {
    this.target = target;

    // Binding fails at once if pickup_writer_list_refresh is missing from the view or has another
    // class.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.pickup_writer_list_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.pickup_writer_list_view, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PickupWriterListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.list = null;
  }
}
