/*
 * Connects ItemActivity's toolbar and clip-button fields, and its check button's click handler, to
 * views found in the activity's window, and undoes that in unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument constructor does the lookups. Each lookup
 * throws if the id is missing or the view has another type. The check button's listener forwards
 * to onClickCheck.
 */
package press.laurier.app.item.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import press.laurier.app.R;
import press.laurier.app.article.customview.CheckableFloatingActionButton;

public class ItemActivity_ViewBinding implements Unbinder {
    private ItemActivity target;

    /**
     * Kept only so unbind can detach its listener.
     */
    private View checkButton;

    public ItemActivity_ViewBinding(ItemActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        ItemActivity target = this.target;
        // A second unbind throws, so each binding can be cleared only once; target is nulled first
        // so any later call sees that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.itemClip = null;

        checkButton.setOnClickListener(null);
        checkButton = null;
    }

    public ItemActivity_ViewBinding(final ItemActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.item_toolbar, "field 'toolbar'", Toolbar.class);
        target.itemClip = Utils.findRequiredViewAsType(source, R.id.item_clip, "field 'itemClip'", CheckableFloatingActionButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.item_check_button, "method 'onClickCheck'");
        checkButton = view;
        // A debouncing listener ignores repeated taps that come in quick succession, so a burst of
        // taps does not open the URL several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCheck();
            }
        });
    }
}
