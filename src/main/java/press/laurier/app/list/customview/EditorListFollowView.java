/*
 * A checkable follow toggle whose label colour and drawable state follow the checked flag. A tap
 * through performClick disables the view briefly and flips the state; setClip sets the state
 * directly. Unlike the clip view, it keeps no count and leaves the label text as inflated.
 */
package press.laurier.app.list.customview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import press.laurier.app.R;

public class EditorListFollowView extends RelativeLayout implements Checkable {
    @BindView(R.id.editor_follow_text)
    TextView mEditorFollowText;
    private boolean checked = false;
    private Context context;
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };

    public EditorListFollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorListFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View v = RelativeLayout.inflate(context, R.layout.view_editor_follow_view, this);
        // Inflating with this view as root returns this view, so binding fills mEditorFollowText
        // from the inflated children.
        ButterKnife.bind(v, this);
    }

    private void updateTextColor() {
        if (checked) {
            mEditorFollowText.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        } else {
            mEditorFollowText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        }
    }


    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so the checked state fits when it is merged into the
        // superclass array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public boolean performClick() {
        // briefly disabled to ignore rapid repeated taps
        setEnabled(false);
        final View v = this;
        // The Handler posts to the looper of the thread handling the click and enables this view
        // again after 100 ms.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() { v.setEnabled(true); }
                },
                100
        );

        // toggle runs before super.performClick, so a click listener sees the new state.
        toggle();

        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same state is a no-op, so the colour and drawable state are refreshed only
        // on a real change.
        if (this.checked != checked) {
            this.checked = checked;
            updateTextColor();
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Sets the state from data without disabling the view or calling any click listener.
     */
    public void setClip(boolean followed) {
        setChecked(followed);
    }
}
