/*
 * Binds the list and swipe-refresh views of InstagramListFragment, routes taps on the search view
 * to onClickSearch, and undoes both on unbind.
 */
package press.laurier.app.list.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import press.laurier.app.R;

public class InstagramListFragment_ViewBinding implements Unbinder {
  private InstagramListFragment target;

  /**
   * Kept so that unbind can detach the click listener installed here.
   */
  private View searchView;

  public InstagramListFragment_ViewBinding(final InstagramListFragment target, View source) {
    this.target = target;

    target.mArticleList = Utils.findRequiredViewAsType(source, R.id.instagram_list, "field 'mArticleList'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.instagram_list_swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.search, "method 'onClickSearch'");
    searchView = view;
    // The debouncing listener ignores taps that come in quick succession, so a double tap opens
    // the search screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch();
      }
    });
  }

  @Override
  public void unbind() {
    InstagramListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArticleList = null;
    target.mSwipeRefresh = null;

    // Removing the listener drops the inner class's reference to the fragment.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
