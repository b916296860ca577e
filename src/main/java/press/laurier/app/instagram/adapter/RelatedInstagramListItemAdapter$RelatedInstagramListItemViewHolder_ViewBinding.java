/*
 * Finds the thumbnail view by id in a row view and assigns it to the view holder's thumb field,
 * keeping the holder so unbind can clear that field later. The lookup throws if the view is
 * missing or has another type, and the quoted field name goes into that error message.
 */
package press.laurier.app.instagram.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;
import press.laurier.app.list.customview.SquareImageView;

public class RelatedInstagramListItemAdapter$RelatedInstagramListItemViewHolder_ViewBinding implements Unbinder {
  private RelatedInstagramListItemAdapter.RelatedInstagramListItemViewHolder target;

  public RelatedInstagramListItemAdapter$RelatedInstagramListItemViewHolder_ViewBinding(
      RelatedInstagramListItemAdapter.RelatedInstagramListItemViewHolder target, View source) {
    this.target = target;

    target.thumb = Utils.findRequiredViewAsType(source, R.id.related_instagram_list_thumb, "field 'thumb'", SquareImageView.class);
  }

  @Override
  public void unbind() {
    RelatedInstagramListItemAdapter.RelatedInstagramListItemViewHolder target = this.target;
    // Unbinding nulls the stored target, so only the first call succeeds and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumb = null;
  }
}
