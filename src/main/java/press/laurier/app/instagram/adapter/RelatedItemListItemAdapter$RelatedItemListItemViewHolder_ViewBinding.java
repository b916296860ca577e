/*
 * Looks up the related item row's five views by id and assigns them to the holder's fields:
 * thumbnail, clip button, name, price and discount. Each lookup throws if the view is missing or
 * has another type, and the quoted field name goes into that error message. The holder is kept so
 * unbind can null every field and then itself.
 */
package press.laurier.app.instagram.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;
import press.laurier.app.article.customview.CheckableFloatingActionButton;
import press.laurier.app.list.customview.SquareImageView;

public class RelatedItemListItemAdapter$RelatedItemListItemViewHolder_ViewBinding implements Unbinder {
  private RelatedItemListItemAdapter.RelatedItemListItemViewHolder target;

  public RelatedItemListItemAdapter$RelatedItemListItemViewHolder_ViewBinding(
      RelatedItemListItemAdapter.RelatedItemListItemViewHolder target, View source) {
    // Stored so unbind can reach the same holder whose fields were set below.
    this.target = target;

    target.thumb = Utils.findRequiredViewAsType(source, R.id.related_item_list_thumb, "field 'thumb'", SquareImageView.class);
    target.clip = Utils.findRequiredViewAsType(source, R.id.related_item_clip_button, "field 'clip'", CheckableFloatingActionButton.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.related_item_name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.related_item_price, "field 'price'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.related_item_discount, "field 'discount'", TextView.class);
  }

  @Override
  public void unbind() {
    RelatedItemListItemAdapter.RelatedItemListItemViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views.
    target.thumb = null;
    target.clip = null;
    target.name = null;
    target.price = null;
    target.discount = null;
  }
}
