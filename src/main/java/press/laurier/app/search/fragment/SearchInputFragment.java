/*
 * Shows a list of keyword groups and a search field, and leads from them to an article or to the
 * search result screen. onCreate builds the presenter. onCreateView binds the list, attaches the
 * adapter and then calls presenter.prepare. The options menu adds the search field. User input (a
 * submitted query, a tapped keyword article, text from the adapter) goes to the presenter, which
 * answers through the view methods here: showKeywords fills the adapter, and openArticle and
 * showKeywordError start other activities.
 */
package press.laurier.app.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import press.laurier.app.R;
import press.laurier.app.application.callback.SelectionListener;
import press.laurier.app.application.login.BaseFragment;
import app.analytics.AnalyticsTracker;
import app.core.data.network.api.ApiClient;
import app.keyword.callback.TextCallback;
import app.keyword.presenter.KeywordListPresenter;
import app.keyword.view.KeywordListView;
import app.keyword.view.KeywordSearchView;
import press.laurier.app.article.activity.ArticleActivity;
import press.laurier.app.search.activity.SearchResultActivity;
import press.laurier.app.search.adapter.KeywordListItemAdapter;
import press.laurier.app.search.model.KeywordListArticleItem;
import press.laurier.app.search.model.KeywordListItem;

public class SearchInputFragment extends BaseFragment implements KeywordSearchView,
    TextCallback, SelectionListener<KeywordListArticleItem> {

  /**
   * Set in onCreate. The query listener, onCreateView and the click handlers all call it, so onCreate must have run
   * before any of them.
   */
  private KeywordListView presenter;

  @BindView(R.id.search_keyword_list)
  RecyclerView mKeywordList;

  /**
   * Created in setupKeywordList with this fragment passed for both listener arguments.
   * showKeywords writes to it, so it must not run before onCreateView.
   */
  private KeywordListItemAdapter keywordAdapter;

  private Unbinder unbinder;

  public static SearchInputFragment newInstance() {
    return new SearchInputFragment();
  }

  /**
   * Submit hands the raw query text to presenter.openArticle. Returning false from both callbacks
   * leaves the SearchView's default handling in place.
   */
  private SearchView.OnQueryTextListener createQueryListener() {
    return new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        presenter.openArticle(query);
        return false;
      }

      @Override
      public boolean onQueryTextChange(String query) {
        return false;
      }
    };
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.presenter = new KeywordListPresenter(this, ApiClient.getInstance());
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_search_input, container, false);

    // Without this call onCreateOptionsMenu is never invoked and the search field never appears.
    this.setHasOptionsMenu(true);
    // Binding must come before setupKeywordList, which uses mKeywordList. The Unbinder kept here
    // is released in onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    setupKeywordList();

    // Runs after setupKeywordList, so keywords delivered through showKeywords find the adapter
    // already attached.
    presenter.prepare();

    return view;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.search, menu);
    super.onCreateOptionsMenu(menu, inflater);

    // The cast needs the item's action view to be an androidx SearchView. Another class throws
    // ClassCastException, and a missing view gives null, which then fails inside setupSearchView.
    MenuItem menuItem = menu.findItem(R.id.menu_search_action);

    SearchView v = (SearchView) menuItem.getActionView();
    setupSearchView(v);
  }

  private void setupKeywordList() {
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    this.keywordAdapter = new KeywordListItemAdapter(getActivity(), this, this);

    mKeywordList.setLayoutManager(manager);
    mKeywordList.setAdapter(keywordAdapter);
  }

  /**
   * Expands the field first and then drops focus, so the field opens expanded without holding
   * focus.
   */
  private void setupSearchView(SearchView view) {
    view.onActionViewExpanded();
    view.clearFocus();
    view.setIconifiedByDefault(true);
    view.setQueryHint(getString(R.string.search_placeholder));

    view.setOnQueryTextListener(createQueryListener());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears mKeywordList. A second call on the same Unbinder throws, so each bind in onCreateView needs
    // exactly one call here.
    unbinder.unbind();
  }

  @Override
  public void showKeywordError(String query) {
    startActivity(SearchResultActivity.createIntent(getActivity(), query));
  }

  @Override
  public void onResume() {
    super.onResume();

    AnalyticsTracker.getInstance(getActivity()).trackScreen("\u691c\u7d22\u5165\u529b", getActivity());
  }

  /**
   * Left empty, so when the presenter has no keywords the list keeps whatever it already shows.
   */
  @Override
  public void onNoData() {
  }

  @Override
  public void showKeywords(List<KeywordListItem> items) {
    // Replaces the adapter's items, which needs onCreateView to have created the adapter.
    keywordAdapter.setItems(items);
  }

  @Override
  public void onSelect(KeywordListArticleItem item) {
    presenter.openKeywordArticle(item);
  }

  @Override
  public void showText(String text) {
    // Text from the adapter is passed straight on to the presenter as an error to show.
    presenter.showError(text);
  }

  @Override
  public void openArticle(String newscode) {
    startActivity(ArticleActivity.newIntent(getActivity(), newscode));
  }
}
