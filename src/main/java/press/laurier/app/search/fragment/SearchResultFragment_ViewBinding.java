/*
 * Copies the result list and the empty-state view from the given root into the fragment's fields,
 * and clears both again on unbind. Both lookups are required, so a missing view makes the
 * constructor throw.
 */
package press.laurier.app.search.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    target.mSearchResultList = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'mSearchResultList'", RecyclerView.class);
    target.mNoSearchResult = Utils.findRequiredView(source, R.id.no_search_result, "field 'mNoSearchResult'");
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    // A second unbind() throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields cleared, showEmpty sees a null mNoSearchResult once the view is gone and
    // returns early.
    target.mSearchResultList = null;
    target.mNoSearchResult = null;
  }
}
