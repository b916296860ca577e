/*
 * Fills EditorListFollowView's label field by looking up its id in a source view, and clears it on
 * unbind. The one-argument constructor uses the view itself as the source. A second unbind throws
 * because the target is already null.
 */
package press.laurier.app.list.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

public class EditorListFollowView_ViewBinding implements Unbinder {
    private EditorListFollowView target;

    public EditorListFollowView_ViewBinding(EditorListFollowView target) {
        this(target, target);
    }

    public EditorListFollowView_ViewBinding(EditorListFollowView target, View source) {
        this.target = target;
        target.mEditorFollowText = Utils.findRequiredViewAsType(source, R.id.editor_follow_text, "field 'mEditorFollowText'", TextView.class);
    }

    @Override
    public void unbind() {
        EditorListFollowView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mEditorFollowText = null;
    }
}
