/*
 * Wires an information list row's view holder to its layout and later releases it. The constructor
 * looks up the title and date text views in the row view and stores them on the holder. unbind()
 * nulls those fields and may be called only once per binding.
 */
package press.laurier.app.information.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

public class InformationListItemAdapter$InformationListItemViewHolder_ViewBinding implements
        Unbinder {

    private InformationListItemAdapter.InformationListItemViewHolder target;

    public InformationListItemAdapter$InformationListItemViewHolder_ViewBinding(
            InformationListItemAdapter.InformationListItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once with an exception if the row layout lacks this id
        // or the view is not a TextView, so a broken layout shows up at bind time rather than as a
        // null field.
        target.informationTitle = Utils.findRequiredViewAsType(source, R.id.information_title, "field 'informationTitle'", TextView.class);
        target.informationDate = Utils.findRequiredViewAsType(source, R.id.information_date, "field 'informationDate'", TextView.class);
    }

    @Override
    public void unbind() {
        InformationListItemAdapter.InformationListItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the views are released, so a second unbind() call reaches
        // the check above and throws instead of quietly running again.
        this.target = null;

        target.informationTitle = null;
        target.informationDate = null;
    }
}
