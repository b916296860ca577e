/*
 * Floating action button that keeps a checked flag and exposes it through Checkable and the
 * android state_checked drawable state, so a state-list drawable or tint can follow it. A click
 * disables the button for 100 ms, flips the flag, then runs the normal click handling. setChecked
 * refreshes the drawable state only when the value actually changes.
 */
package press.laurier.app.article.customview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageButton;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A {@link FloatingActionButton} that implements the {@link Checkable} interface and
 * reflects its checked status in the drawable state.
 */
public class CheckableFloatingActionButton extends FloatingActionButton
        implements Checkable {
    private static final int[] STATE_CHECKED = {android.R.attr.state_checked};
    private boolean checked = false;

    public CheckableFloatingActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one spare slot so mergeDrawableStates has room to append state_checked; without
        // the +1 the merged array could be too short.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            ImageButton.mergeDrawableStates(drawableState, STATE_CHECKED);
        }
        return drawableState;
    }

    @Override
    public boolean performClick() {
        // Prevent rapid toggle
        setEnabled(false);
        final CheckableFloatingActionButton button = this;
        // The no-argument Handler binds to the calling thread's looper, which is the UI thread
        // during a click, so re-enabling runs there.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                button.setEnabled(true);
            }
        }, 100L);

        // Toggling before super.performClick lets click listeners already read the new checked
        // value.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
