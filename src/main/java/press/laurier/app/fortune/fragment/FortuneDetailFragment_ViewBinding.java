/*
 * Connects FortuneDetailFragment.mFortuneDetailView to the R.id.fortune_detail_view WebView, and
 * throws if that view is missing or of another type. unbind sets the field to null, which
 * showFortuneDetail checks for, and throws IllegalStateException if called twice.
 */
package press.laurier.app.fortune.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

public class FortuneDetailFragment_ViewBinding implements Unbinder {
    private FortuneDetailFragment target;

    public FortuneDetailFragment_ViewBinding(FortuneDetailFragment target, View source) {
        this.target = target;

        target.mFortuneDetailView = Utils.findRequiredViewAsType(source, R.id.fortune_detail_view, "field 'mFortuneDetailView'", WebView.class);
    }

    @Override
    public void unbind() {
        FortuneDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFortuneDetailView = null;
    }
}
