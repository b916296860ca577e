/*
 * ButterKnife binding that finds the thumbnail ImageView in an item view and stores it in the
 * holder's thumb field; unbind clears that field and drops the held target.
 */
package press.laurier.app.search.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

public class KeywordArticleListItemAdapter$KeywordArticleListItemViewHolder_ViewBinding implements Unbinder {
  private KeywordArticleListItemAdapter.KeywordArticleListItemViewHolder target;

  public KeywordArticleListItemAdapter$KeywordArticleListItemViewHolder_ViewBinding(KeywordArticleListItemAdapter.KeywordArticleListItemViewHolder target,
      View source) {
    this.target = target;

    target.thumb = Utils.findRequiredViewAsType(source, R.id.keyword_article_list_thumb, "field 'thumb'", ImageView.class);
  }

  @Override
  public void unbind() {
    KeywordArticleListItemAdapter.KeywordArticleListItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumb = null;
  }
}
