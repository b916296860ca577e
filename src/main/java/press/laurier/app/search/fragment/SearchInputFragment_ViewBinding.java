package press.laurier.app.search.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

/**
 * Fills and clears the bound field of SearchInputFragment.
 */
public class SearchInputFragment_ViewBinding implements Unbinder {
  private SearchInputFragment target;

  public SearchInputFragment_ViewBinding(SearchInputFragment target, View source) {
    this.target = target;

    target.mKeywordList = Utils.findRequiredViewAsType(source, R.id.search_keyword_list, "field 'mKeywordList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchInputFragment target = this.target;
    // target is nulled on the first call, so a second unbind() fails at once instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKeywordList = null;
  }
}
