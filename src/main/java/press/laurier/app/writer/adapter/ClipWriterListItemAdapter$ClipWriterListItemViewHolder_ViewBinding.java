/*
 * Binds a followed-writer row. Five views found by id in the row's view are stored in the holder's
 * fields when the binding is built, and unbind sets them back to null. Unbind may run only once:
 * it drops its holder reference before clearing the fields and throws IllegalStateException if
 * that reference is already gone.
 */
package press.laurier.app.writer.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;
import press.laurier.app.list.customview.EditorListFollowView;

public final class ClipWriterListItemAdapter$ClipWriterListItemViewHolder_ViewBinding implements Unbinder {
  private ClipWriterListItemAdapter.ClipWriterListItemViewHolder target;

  public ClipWriterListItemAdapter$ClipWriterListItemViewHolder_ViewBinding(ClipWriterListItemAdapter.ClipWriterListItemViewHolder target, View source) {
    this.target = target;

    // Only ViewGroup is required here, so any layout class under profile_container satisfies this
    // binding.
    target.container = Utils.findRequiredViewAsType(source, R.id.profile_container, "field 'container'", ViewGroup.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.writer_thumb, "field 'thumbnail'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.writer_name, "field 'name'", TextView.class);
    target.lastPublishedTime = Utils.findRequiredViewAsType(source, R.id.writer_last_published_time, "field 'lastPublishedTime'", TextView.class);
    // The view is cast to EditorListFollowView, so the row must use that class under
    // writer_follow.
    target.followView = Utils.findRequiredViewAsType(source, R.id.writer_follow, "field 'followView'", EditorListFollowView.class);
  }

  @Override
  public void unbind() {
    ClipWriterListItemAdapter.ClipWriterListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.thumbnail = null;
    target.name = null;
    target.lastPublishedTime = null;
    target.followView = null;
  }
}
