/*
 * Binds a pickup writer row. Nine views are found by id in the row's view, cast to their declared
 * classes and stored in the holder's fields when the binding is built; unbind sets each one back
 * to null. Construction fails as soon as any id is missing from the row. The holder reference is
 * cleared before the fields, so unbind works once and a second call throws IllegalStateException.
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
import press.laurier.app.list.customview.SquareImageView;

public final class PickupWriterListItemAdapter$PickupWriterItemViewHolder_ViewBinding implements Unbinder {
  private PickupWriterListItemAdapter.PickupWriterItemViewHolder target;

  public PickupWriterListItemAdapter$PickupWriterItemViewHolder_ViewBinding(PickupWriterListItemAdapter.PickupWriterItemViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.profile_container, "field 'container'", ViewGroup.class);
    // The thumbnail and name come from profile_thumb and profile_name, while the follow view below
    // uses writer_follow, the same id the clip writer row binds.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.profile_thumb, "field 'thumbnail'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'name'", TextView.class);
    target.clipCount = Utils.findRequiredViewAsType(source, R.id.writer_profile_clip_count, "field 'clipCount'", TextView.class);
    target.followView = Utils.findRequiredViewAsType(source, R.id.writer_follow, "field 'followView'", EditorListFollowView.class);
    // The four news images come from four numbered ids, and each must be a SquareImageView in the
    // layout.
    target.newsImage1 = Utils.findRequiredViewAsType(source, R.id.writer_news_img_1, "field 'newsImage1'", SquareImageView.class);
    target.newsImage2 = Utils.findRequiredViewAsType(source, R.id.writer_news_img_2, "field 'newsImage2'", SquareImageView.class);
    target.newsImage3 = Utils.findRequiredViewAsType(source, R.id.writer_news_img_3, "field 'newsImage3'", SquareImageView.class);
    target.newsImage4 = Utils.findRequiredViewAsType(source, R.id.writer_news_img_4, "field 'newsImage4'", SquareImageView.class);
  }

  @Override
  public void unbind() {
    PickupWriterListItemAdapter.PickupWriterItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.thumbnail = null;
    target.name = null;
    target.clipCount = null;
    target.followView = null;
    target.newsImage1 = null;
    target.newsImage2 = null;
    target.newsImage3 = null;
    target.newsImage4 = null;
  }
}
