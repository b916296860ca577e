/*
 * Binds TagArticleListFragment's list and empty-state view from the inflated layout and clears
 * both on unbind. Each lookup throws if its id is missing. A second unbind throws because target
 * is already null.
 */
package press.laurier.app.tag.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

public class TagArticleListFragment_ViewBinding implements Unbinder {
  private TagArticleListFragment target;

  public TagArticleListFragment_ViewBinding(TagArticleListFragment target, View source) {
    this.target = target;

    target.mTagArticleList = Utils.findRequiredViewAsType(source, R.id.tag_article_list, "field 'mTagArticleList'", RecyclerView.class);
    target.mNoSearchResult = Utils.findRequiredView(source, R.id.no_search_result, "field 'mNoSearchResult'");
  }

  @Override
  public void unbind() {
    TagArticleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagArticleList = null;
    target.mNoSearchResult = null;
  }
}
