/*
 * Finds six views by id in the row's view, casts each to its declared class and copies them into
 * the holder's fields; unbind sets all six back to null. The binding keeps its holder only until
 * unbind. Unbind drops that reference before clearing the fields, so a second call throws
 * IllegalStateException.
 */
package press.laurier.app.clip.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;
import press.laurier.app.list.customview.ArticleListClipView;

public final class ClipArticleListItemAdapter$ClipArticleListItemViewHolder_ViewBinding implements Unbinder {
  private ClipArticleListItemAdapter.ClipArticleListItemViewHolder target;

  public ClipArticleListItemAdapter$ClipArticleListItemViewHolder_ViewBinding(ClipArticleListItemAdapter.ClipArticleListItemViewHolder target, View source) {
    this.target = target;

    target.thumb = Utils.findRequiredViewAsType(source, R.id.article_list_thumb, "field 'thumb'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.article_list_title, "field 'title'", TextView.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.article_list_author, "field 'author'", TextView.class);
    target.pr = Utils.findRequiredViewAsType(source, R.id.article_list_pr, "field 'pr'", TextView.class);
    target.limited = Utils.findRequiredViewAsType(source, R.id.article_list_limited, "field 'limited'", ImageView.class);
    // The view is cast to ArticleListClipView, so the row layout must use that class under
    // article_list_clip or building the binding fails.
    target.clip = Utils.findRequiredViewAsType(source, R.id.article_list_clip, "field 'clip'", ArticleListClipView.class);
  }

  @Override
  public void unbind() {
    ClipArticleListItemAdapter.ClipArticleListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumb = null;
    target.title = null;
    target.author = null;
    target.pr = null;
    target.limited = null;
    target.clip = null;
  }
}
