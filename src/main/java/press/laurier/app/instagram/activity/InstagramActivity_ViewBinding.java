/*
 * Connects InstagramActivity's toolbar and clip button fields to its layout and releases them on
 * unbind(). Each lookup throws if the view is missing or has the wrong type. A second unbind()
 * throws because the target is cleared first.
 */
package press.laurier.app.instagram.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;
import press.laurier.app.article.customview.CheckableFloatingActionButton;

public class InstagramActivity_ViewBinding implements Unbinder {

    private InstagramActivity target;

    public InstagramActivity_ViewBinding(InstagramActivity source) {
        // For an activity, the root is the window's decor view, so the lookups search the whole
        // content set by setContentView.
        this(source, source.getWindow().getDecorView());
    }

    public InstagramActivity_ViewBinding(InstagramActivity target, View source) {
        this.target = target;

        target.toolbar = Utils
                .findRequiredViewAsType(source, R.id.instagram_toolbar, "field 'toolbar'", Toolbar.class);
        // The clip button must be a CheckableFloatingActionButton, because the activity reads and
        // sets its checked state.
        target.instagramClip = Utils
                .findRequiredViewAsType(source, R.id.instagram_clip,
                        "field 'instagramClip'", CheckableFloatingActionButton.class);
    }

    @Override
    public void unbind() {
        InstagramActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.instagramClip = null;
    }
}
