/*
 * Connects a SimpleArticleListItemViewHolder to its row layout. The constructor looks up each
 * child view by id in the source view and stores it in the matching holder field, failing if any
 * view is missing or has the wrong type. unbind later clears those fields. A binding can be
 * cleared only once.
 */
package press.laurier.app.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;
import press.laurier.app.list.customview.ArticleListClipView;

public class SimpleArticleListItemAdapter$SimpleArticleListItemViewHolder_ViewBinding implements Unbinder {
  private SimpleArticleListItemAdapter.SimpleArticleListItemViewHolder viewHolder;

  public SimpleArticleListItemAdapter$SimpleArticleListItemViewHolder_ViewBinding(
      SimpleArticleListItemAdapter.SimpleArticleListItemViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;

    // findRequiredViewAsType throws if the id is not found in source or the view is not of the
    // given class; the quoted text names the field in that error.
    viewHolder.thumb = Utils.findRequiredViewAsType(source, R.id.article_list_thumb, "field 'thumb'", ImageView.class);
    viewHolder.title = Utils.findRequiredViewAsType(source, R.id.article_list_title, "field 'title'", TextView.class);
    viewHolder.author = Utils.findRequiredViewAsType(source, R.id.article_list_author, "field 'author'", TextView.class);
    viewHolder.pr = Utils.findRequiredViewAsType(source, R.id.article_list_pr, "field 'pr'", TextView.class);
    viewHolder.membershipLimited = Utils.findRequiredViewAsType(source, R.id.article_list_limited, "field 'membershipLimited'", ImageView.class);
    viewHolder.clip = Utils.findRequiredViewAsType(source, R.id.article_list_clip, "field 'clip'", ArticleListClipView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the field set to null, so a second unbind finds null and
    // throws instead of clearing the fields twice.
    SimpleArticleListItemAdapter.SimpleArticleListItemViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;

    // Clearing each field drops the holder's references to the row's child views.
    viewHolder.thumb = null;
    viewHolder.title = null;
    viewHolder.author = null;
    viewHolder.pr = null;
    viewHolder.membershipLimited = null;
    viewHolder.clip = null;
  }
}
