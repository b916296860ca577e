/*
 * Binds the standard article row holder to six views of its layout, including the custom clip
 * view, and releases them on unbind. The constructor keeps the holder as target and sets each
 * field from a required, type-checked lookup in source. Unbind sets the fields back to null and
 * forbids a second call.
 */
package press.laurier.app.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;
import press.laurier.app.list.customview.ArticleListClipView;

public class CategoryArticleListItemAdapter$ArticleListItemViewHolder_ViewBinding implements Unbinder {
  private CategoryArticleListItemAdapter.ArticleListItemViewHolder target;

  public CategoryArticleListItemAdapter$ArticleListItemViewHolder_ViewBinding(CategoryArticleListItemAdapter.ArticleListItemViewHolder target, View source) {
    this.target = target;

    target.thumb = Utils.findRequiredViewAsType(source, R.id.article_list_thumb, "field 'thumb'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.article_list_title, "field 'title'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.article_list_author, "field 'author'", TextView.class);
    target.pr = Utils.findRequiredViewAsType(source, R.id.article_list_pr, "field 'pr'", TextView.class);
    target.membershipLimited = Utils.findRequiredViewAsType(source, R.id.article_list_limited, "field 'membershipLimited'", ImageView.class);
    // The clip field is read as ArticleListClipView, so the view behind article_list_clip must be
    // that class or a subclass, or construction throws.
    target.clip = Utils.findRequiredViewAsType(source, R.id.article_list_clip, "field 'clip'", ArticleListClipView.class);
  }

  @Override
  public void unbind() {
    CategoryArticleListItemAdapter.ArticleListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields means a repeated unbind throws instead of clearing
    // again.
    this.target = null;

    target.thumb = null;
    target.title = null;
    target.author = null;
    target.pr = null;
    target.membershipLimited = null;
    target.clip = null;
  }
}
