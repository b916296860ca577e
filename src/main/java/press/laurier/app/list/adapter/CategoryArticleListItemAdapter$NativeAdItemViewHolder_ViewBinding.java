/*
 * Binds the native ad row holder to the single container group in its layout and clears that
 * reference on unbind. The one lookup is required and type-checked, and unbind throws if the
 * target was already cleared.
 */
package press.laurier.app.list.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

public class CategoryArticleListItemAdapter$NativeAdItemViewHolder_ViewBinding implements Unbinder {
  private CategoryArticleListItemAdapter.NativeAdItemViewHolder target;

  public CategoryArticleListItemAdapter$NativeAdItemViewHolder_ViewBinding(CategoryArticleListItemAdapter.NativeAdItemViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.ad_list_container, "field 'container'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CategoryArticleListItemAdapter.NativeAdItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
