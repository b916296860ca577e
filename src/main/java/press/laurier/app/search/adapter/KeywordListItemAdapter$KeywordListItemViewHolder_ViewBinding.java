/*
 * ButterKnife binding that finds the keyword TextView and the nested article RecyclerView in a
 * keyword row and assigns them to the holder. unbind nulls both fields and the target, so the
 * binding no longer holds the row's views.
 */
package press.laurier.app.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

public class KeywordListItemAdapter$KeywordListItemViewHolder_ViewBinding implements Unbinder {
  private KeywordListItemAdapter.KeywordListItemViewHolder target;

  public KeywordListItemAdapter$KeywordListItemViewHolder_ViewBinding(KeywordListItemAdapter.KeywordListItemViewHolder target,
      View source) {
    this.target = target;

    target.keyword = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'keyword'", TextView.class);
    target.keywordArticleList = Utils.findRequiredViewAsType(source, R.id.keyword_article_list, "field 'keywordArticleList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KeywordListItemAdapter.KeywordListItemViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyword = null;
    target.keywordArticleList = null;
  }
}
