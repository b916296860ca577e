/*
 * Connects the list fragment's RecyclerView field to its layout and releases it on unbind(). The
 * lookup throws if the id is missing or is not a RecyclerView. A second unbind() throws because
 * the target is cleared before the field.
 */
package press.laurier.app.information.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

public class InformationListFragment_ViewBinding implements Unbinder {

    private InformationListFragment target;

    public InformationListFragment_ViewBinding(InformationListFragment target, View source) {
        this.target = target;

        target.mInformationList = Utils
                .findRequiredViewAsType(source, R.id.information_list, "field 'mInformationList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InformationListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mInformationList = null;
    }
}
