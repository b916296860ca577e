/*
 * Fills the holder's two view fields from the row view when the binding is constructed, which is
 * the only place binding happens. Unbind sets both fields back to null so the holder no longer
 * points at the views.
 */
package press.laurier.app.article.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

/**
 * Binds the pickup holder's thumb and title views by id; unbind clears them again.
 */
public class PickupListItemAdapter$ArticleListItemViewHolder_ViewBinding implements Unbinder {
    private PickupListItemAdapter.ArticleListItemViewHolder target;

    public PickupListItemAdapter$ArticleListItemViewHolder_ViewBinding(PickupListItemAdapter.ArticleListItemViewHolder target, View source) {
        this.target = target;

        // Throws if source has no view with this id or the view is not an ImageView; the quoted
        // field name goes into that error.
        target.thumb = Utils.findRequiredViewAsType(source, R.id.link_list_thumb, "field 'thumb'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.link_list_title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        PickupListItemAdapter.ArticleListItemViewHolder target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thumb = null;
        target.title = null;
    }
}
