/*
 * Pads each RecyclerView item by the same amount on its left, right and bottom, and at the top
 * only for the first item.
 */
package app.article.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ArticleSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public ArticleSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;

        // Only position 0 gets a top gap, so neighbouring items are separated by one spacing, not
        // two.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }
    }
}
