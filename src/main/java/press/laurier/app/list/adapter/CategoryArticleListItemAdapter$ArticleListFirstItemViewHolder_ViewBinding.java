/*
 * Connects an ArticleListFirstItemViewHolder to the views in its row layout. The constructor looks
 * up four required views by id and stores them in the holder's fields, and unbind sets them back
 * to null. Only the first unbind call succeeds, because the stored target is already null on any
 * later call.
 */
package press.laurier.app.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

public class CategoryArticleListItemAdapter$ArticleListFirstItemViewHolder_ViewBinding implements Unbinder {
  private CategoryArticleListItemAdapter.ArticleListFirstItemViewHolder target;

  public CategoryArticleListItemAdapter$ArticleListFirstItemViewHolder_ViewBinding(CategoryArticleListItemAdapter.ArticleListFirstItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if source has no view with that id or the view is of
    // another type, so the layout and the holder must agree on ids and classes.
    target.thumb = Utils.findRequiredViewAsType(source, R.id.article_list_thumb, "field 'thumb'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.article_list_title, "field 'title'", TextView.class);
    target.pr = Utils.findRequiredViewAsType(source, R.id.article_list_pr, "field 'pr'", TextView.class);
    target.membershipLimited = Utils.findRequiredViewAsType(source, R.id.article_list_limited, "field 'membershipLimited'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoryArticleListItemAdapter.ArticleListFirstItemViewHolder target = this.target;
    // A second unbind is a state error, detected through the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumb = null;
    target.title = null;
    target.pr = null;
    target.membershipLimited = null;
  }
}
