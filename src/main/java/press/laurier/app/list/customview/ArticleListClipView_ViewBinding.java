/*
 * Fills ArticleListClipView's count text field by looking up its id in a source view, and clears
 * it on unbind. The one-argument constructor uses the view itself as the source. A second unbind
 * throws because the target is already null.
 */
package press.laurier.app.list.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

public class ArticleListClipView_ViewBinding implements Unbinder {
    private ArticleListClipView target;

    public ArticleListClipView_ViewBinding(ArticleListClipView target) {
        this(target, target);
    }

    public ArticleListClipView_ViewBinding(ArticleListClipView target, View source) {
        this.target = target;
        target.mListClipCountText = Utils.findRequiredViewAsType(source, R.id.article_list_clip_count, "field 'mListClipCountText'", TextView.class);
    }

    @Override
    public void unbind() {
        ArticleListClipView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mListClipCountText = null;
    }
}
