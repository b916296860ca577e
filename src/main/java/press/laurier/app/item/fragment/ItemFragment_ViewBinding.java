/*
 * Fills ItemFragment's seven view fields from the inflated fragment layout and clears them again
 * in unbind. Each lookup throws if the id is absent or the view has another type, so the layout
 * must contain all seven. No click handlers are attached here, so unbind only nulls fields.
 */
package press.laurier.app.item.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;
import press.laurier.app.instagram.customview.ImageSliderView;

public class ItemFragment_ViewBinding implements Unbinder {
    private ItemFragment target;

    /**
     * The source is the view inflated in onCreateView, so lookups search only the fragment's own
     * layout.
     */
    public ItemFragment_ViewBinding(ItemFragment target, View source) {
        this.target = target;

        target.imageSliderView = Utils.findRequiredViewAsType(source, R.id.item_image_slider, "field 'imageSliderView'", ImageSliderView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'name'", TextView.class);
        target.brand = Utils.findRequiredViewAsType(source, R.id.item_brand, "field 'brand'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'price'", TextView.class);
        target.relatedItemContainer = Utils.findRequiredViewAsType(source, R.id.related_item_container, "field 'relatedItemContainer'", LinearLayout.class);
        target.relatedItemListTitle = Utils.findRequiredViewAsType(source, R.id.related_item_list_title, "field 'relatedItemListTitle'", TextView.class);
        target.relatedItemList = Utils.findRequiredViewAsType(source, R.id.related_item_list, "field 'relatedItemList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ItemFragment target = this.target;
        // A second unbind throws, so onDestroyView may release the binding only once for each
        // onCreateView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields are cleared; the views themselves and their state are left as they are.
        target.imageSliderView = null;
        target.name = null;
        target.brand = null;
        target.price = null;
        target.relatedItemContainer = null;
        target.relatedItemListTitle = null;
        target.relatedItemList = null;
    }
}
