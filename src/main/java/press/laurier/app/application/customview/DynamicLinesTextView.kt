package press.laurier.app.application.customview

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class DynamicLinesTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {
    // Sets the number of lines to as many as fit into the given height
    private fun fitLinesToHeight(height: Int) {
        if (this.lineCount == 0) {
            // Can't do anything, since we don't know anything about the text size
            return
        }
        val bounds = Rect()
        // The height of the first line stands in for the height of every line.
        getLineBounds(0, bounds)
        // Integer division rounds down so only whole lines count, e.g. a height of 100 with
        // 30-pixel lines gives 3.
        val fittingLines = height / bounds.height()
        this.setLines(fittingLines)
        this.text = this.text
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // bottom - top is this view's own height, and the line count is recomputed on every layout
        // pass.
        fitLinesToHeight(bottom - top)
    }

}
