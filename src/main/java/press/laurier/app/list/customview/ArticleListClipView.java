/*
 * A checkable clip toggle showing a count, whose checked state drives both the text colour and the
 * drawable state. bindClip sets the count and state from data. Each tap through performClick flips
 * the state and, when the last bound count was digits only, moves the shown number up or down by
 * one. Any other count text is shown as given and does not change on toggle.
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

import java.util.regex.Pattern;

import press.laurier.app.R;

public class ArticleListClipView extends RelativeLayout implements Checkable {
    @BindView(R.id.article_list_clip_count)
    TextView mListClipCountText;
    /**
     * checked, clipCount and numericCount carry state between bindClip and toggle, which changes
     * the number only when numericCount is true.
     */
    private boolean checked = false;
    private Context context;
    private static final int[] CHECKED_STATE_SET = {
            android.R.attr.state_checked
    };
    private int clipCount = 0;
    private boolean numericCount = false;

    public ArticleListClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleListClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View v = RelativeLayout.inflate(context, R.layout.view_article_list_clip, this);
        // Inflating with this view as root attaches the layout and returns this view, so binding
        // fills mListClipCountText from the inflated children.
        ButterKnife.bind(v, this);
    }

    private void updateTextColor() {
        if (checked) {
            mListClipCountText.setTextColor(ContextCompat.getColor(context, android.R.color.white));
        } else {
            mListClipCountText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        }
    }

    private void setClipCountText(String count) {
        mListClipCountText.setText(count);
    }

    public void bindClip(String count, boolean checked) {
        numericCount = false;
        // Only digit-only strings are numeric: "5" bound as checked stores and shows 6, while "1k"
        // or "" is shown unchanged; a digit string too long for an int makes parseInt throw
        // NumberFormatException.
        if (Pattern.matches("^[0-9]+$", count)) {
            numericCount = true;
            clipCount = Integer.parseInt(count);
            if (checked) {
                clipCount++;
                count = String.valueOf(clipCount);
            }
        }
        setClipCountText(count);
        // setChecked runs after the text is set and skips the colour and drawable refresh when the
        // state is unchanged.
        setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so the checked state fits when it is merged into the array
        // from the superclass.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Shows the initial clipCount of 0 until bindClip supplies a real count.
        setClipCountText(String.valueOf(clipCount));
    }

    @Override
    public boolean performClick() {
        // briefly disabled to ignore rapid repeated taps
        setEnabled(false);
        final View v = this;
        // The Handler posts to the looper of the thread handling the click, and enables this view
        // again after 100 ms.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() { v.setEnabled(true); }
                },
                100
        );

        // toggle runs before super.performClick, so the click listener sees the new checked state
        // and count.
        toggle();

        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // Setting the same state is a no-op.
        if (this.checked != checked) {
            this.checked = checked;
            updateTextColor();
            refreshDrawableState();
        }
    }

    @Override
    public void toggle() {
        // The count follows the state just set: a checked count of 6 toggled off shows 5, and
        // toggled back on shows 6.
        setChecked(!checked);
        if (!numericCount) { return; }
        if (checked) {
            setClipCountText(String.valueOf(++clipCount));
        } else {
            setClipCountText(String.valueOf(--clipCount));
        }
    }
}
