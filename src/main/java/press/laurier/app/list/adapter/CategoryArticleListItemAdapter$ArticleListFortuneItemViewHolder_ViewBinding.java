/*
 * Fills the fortune row holder's five view fields from its layout and clears them again on unbind.
 * The constructor keeps the holder as target, then sets each field from a required, type-checked
 * lookup in source. Unbind nulls the target first and then every field, so only the first call
 * succeeds.
 */
package press.laurier.app.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

public class CategoryArticleListItemAdapter$ArticleListFortuneItemViewHolder_ViewBinding implements Unbinder {
  private CategoryArticleListItemAdapter.ArticleListFortuneItemViewHolder target;

  public CategoryArticleListItemAdapter$ArticleListFortuneItemViewHolder_ViewBinding(CategoryArticleListItemAdapter.ArticleListFortuneItemViewHolder target,
      View source) {
    this.target = target;

    // Source must contain views for all five fortune ids with the expected classes. If any is
    // missing or of the wrong class, construction throws before the holder is usable.
    target.fortuneThumb = Utils.findRequiredViewAsType(source, R.id.article_list_fortune_thumb, "field 'fortuneThumb'", ImageView.class);
    target.constellation = Utils.findRequiredViewAsType(source, R.id.article_list_fortune_constellation, "field 'constellation'", TextView.class);
    target.ranking = Utils.findRequiredViewAsType(source, R.id.article_list_fortune_ranking, "field 'ranking'", TextView.class);
    target.genre = Utils.findRequiredViewAsType(source, R.id.article_list_fortune_genre, "field 'genre'", TextView.class);
    target.scoreImage = Utils.findRequiredViewAsType(source, R.id.article_list_fortune_score, "field 'scoreImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoryArticleListItemAdapter.ArticleListFortuneItemViewHolder target = this.target;
    // Checking the target for null makes a repeated unbind throw rather than silently clear fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fortuneThumb = null;
    target.constellation = null;
    target.ranking = null;
    target.genre = null;
    target.scoreImage = null;
  }
}
