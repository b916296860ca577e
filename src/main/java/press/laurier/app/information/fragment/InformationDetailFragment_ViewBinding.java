/*
 * Connects the detail fragment's WebView field to its layout and releases it on unbind(). The
 * lookup throws if the layout has no WebView with that id. A second unbind() throws because the
 * target is cleared first.
 */
package press.laurier.app.information.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

public class InformationDetailFragment_ViewBinding implements Unbinder {

    private InformationDetailFragment target;

    public InformationDetailFragment_ViewBinding(InformationDetailFragment target, View source) {
        this.target = target;

        // The view comes from the fragment's inflated root view, which onCreateView passes in.
        target.mInformationDetailView = Utils
                .findRequiredViewAsType(source, R.id.information_detail_view, "field 'mInformationDetailView'", WebView.class);
    }

    @Override
    public void unbind() {
        InformationDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mInformationDetailView = null;
    }
}
