/*
 * Looks up the thumb and title views of a related-link row by id when the binding is created, and
 * clears both fields again when unbind is called.
 */
package press.laurier.app.article.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

public class RelatedLinkListItemAdapter$ArticleListListItemViewHolder_ViewBinding implements Unbinder {
    private RelatedLinkListItemAdapter.ArticleListListItemViewHolder target;

    public RelatedLinkListItemAdapter$ArticleListListItemViewHolder_ViewBinding(RelatedLinkListItemAdapter.ArticleListListItemViewHolder target, View source) {
        this.target = target;

        // This lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.thumb = Utils.findRequiredViewAsType(source, R.id.link_list_thumb, "field 'thumb'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.link_list_title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        RelatedLinkListItemAdapter.ArticleListListItemViewHolder target = this.target;
        // A second unbind throws, because the first call sets target to null before it clears the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumb = null;
        target.title = null;
    }
}
