/*
 * Lists search results for one query, loads further pages on scroll and tracks each article's clip
 * state. The query comes from the arguments written by newInstance. onCreate builds the presenter.
 * onCreateView binds the views, registers on the EventBus and sets up the list, and
 * onActivityCreated starts the first load. The presenter answers through showArticles,
 * appendArticles and showEmpty. Each batch of articles then triggers a clip lookup whose codes
 * reach the adapter through showClipCodes. Clip events from the bus pass through the presenter to
 * showClipEvent.
 */
package press.laurier.app.search.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import press.laurier.app.R;
import press.laurier.app.application.callback.EndlessScrollListener;
import press.laurier.app.application.callback.SelectionListener;
import press.laurier.app.application.callback.ToggleListener;
import press.laurier.app.application.login.LoginResultHandler;
import app.analytics.AnalyticsTracker;
import app.api.ConnectivityChecker;
import app.core.data.network.api.ApiClient;
import app.clip.service.ClipService;
import app.keyword.presenter.ClipPresenter;
import app.keyword.view.ArticleClipView;
import app.keyword.view.ArticleListView;
import app.prefs.AppPreferences;
import press.laurier.app.clip.model.ClipEvent;
import press.laurier.app.list.adapter.SimpleArticleListItemAdapter;
import press.laurier.app.list.model.ArticleListItem;

public class SearchResultFragment extends LoginResultHandler implements
    ArticleListView, SelectionListener<ArticleListItem>,
    ToggleListener<ArticleListItem> {

  /**
   * Built in onCreate. List loading, clip lookups, clip toggles and article opening all go through
   * it.
   */
  private ArticleClipView presenter;

  @BindView(R.id.search_result_list)
  RecyclerView mSearchResultList;
  /**
   * Created in setupResultList. showArticles, appendArticles, showClipCodes and showClipEvent all
   * write to it, so none of them may run before onCreateView.
   */
  private SimpleArticleListItemAdapter adapter;

  @BindView(R.id.no_search_result)
  View mNoSearchResult;

  private Unbinder binding;

  /**
   * Read once in onCreate and reused for every page load and every analytics call.
   */
  private String query;

  /**
   * Set by every clip event and cleared in onStart, so many events cost a single adapter.notifyDataSetChanged() call
   * there.
   */
  private boolean needsRefresh = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The key must match the one written in newInstance. If it is absent the query is null, and onResume
    // then logs the text "null".
    this.query = getArguments().getString("query");
    presenter = new ClipPresenter(this, new ClipService(), ApiClient.getInstance(),
        ConnectivityChecker.getInstance());
  }

  private void setupResultList() {
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    adapter = new SimpleArticleListItemAdapter(getActivity(), this, this);

    // The divider follows the layout manager's orientation, which is vertical by default for a
    // LinearLayoutManager.
    mSearchResultList.addItemDecoration(new DividerItemDecoration(getActivity(), manager.getOrientation()));
    mSearchResultList.setLayoutManager(manager);
    mSearchResultList.setAdapter(adapter);
    // Each further page is requested with the same query. page and totalItemsCount come straight
    // from the scroll listener.
    mSearchResultList.addOnScrollListener(new EndlessScrollListener(manager) {
      @Override
      public void loadMore(int page, int totalItemsCount) {
        presenter.loadSearchResults(query, page, totalItemsCount);
      }
    });
  }

  public static SearchResultFragment newInstance(String query) {
    SearchResultFragment fragment = new SearchResultFragment();

    Bundle args = new Bundle();
    args.putString("query", query);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_search_result, container, false);
    binding = ButterKnife.bind(this, view);
    // Paired with EventBus.getDefault().unregister(this) in onDestroyView, one call each per created view.
    EventBus.getDefault().register(this);

    setupResultList();

    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Needs presenter from onCreate and adapter from onCreateView, since results are passed to adapter.setItems.
    presenter.loadArticles(query);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding.unbind();
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void showArticles(List<ArticleListItem> items) {
    // Logs the query as a search with results, then replaces the whole list and asks for the clip
    // state of exactly these items.
    AnalyticsTracker.getInstance(getActivity())
        .trackSearchExists(query);

    adapter.setItems(items);
    loadClipStatus(items);
  }

  @Override
  public void showClipCodes(List<String> clipCodes) {
    // Called with the results of a clip lookup started by loadClipStatus for one batch.
    adapter.addClippedNewscodes(clipCodes);
  }

  @Override
  public void appendArticles(List<ArticleListItem> items, int page, int totalItemsCount) {
    // Only totalItemsCount reaches the adapter; page is not passed on. Only the newly appended
    // items are checked for clip state.
    adapter.appendItems(items, totalItemsCount);
    loadClipStatus(items);
  }

  @Override
  public void onStart() {
    super.onStart();

    if (needsRefresh) {
      adapter.notifyDataSetChanged();
      needsRefresh = false;
    }
  }

  private void loadClipStatus(List<ArticleListItem> articles) {
    // Collects the newscodes in item order and sends them with the getKtsText value and the fixed
    // type "news". An empty batch sends an empty list.
    String userToken = AppPreferences.getInstance(getActivity()).getKtsText();
    List<String> newscodes = new ArrayList<>();
    for (ArticleListItem item : articles) {
      newscodes.add(item.getNewscode());
    }

    presenter.loadClipInfo(userToken, "news", newscodes);
  }

  @Subscribe
  public void onClipEvent(ClipEvent event) {
    // Receives ClipEvent posts only while registered, between onCreateView and onDestroyView, and
    // lets the presenter decide whether to show them.
    presenter.onClipEvent(event);
  }

  @Override
  public void showClipEvent(ClipEvent event) {
    this.adapter.updateClipped(event.getNewscode(), event.isClipped());
    // The adapter row changes now. The flag defers the refresh to onStart.
    this.needsRefresh = true;
  }

  @Override
  public void onNoData() {
  }

  @Override
  public void showEmpty() {
    // The view is null once onDestroyView has cleared the binding. In that case neither the analytics event
    // nor the visibility change happens.
    if (mNoSearchResult == null) return;

    AnalyticsTracker.getInstance(getActivity()).trackSearchNoResult(query);
    mNoSearchResult.setVisibility(View.VISIBLE);
  }

  @Override
  public void onSelect(ArticleListItem item) {
    AnalyticsTracker.getInstance(getActivity())
        .trackSearchResultList();
    // The newscode is stored through setReturnUrl before the presenter opens the article, and the
    // getNvhInt value is passed so the presenter can act on it.
    setReturnUrl(item.getNewscode());

    int loginStatus = AppPreferences.getInstance(getActivity()).getNvhInt();
    presenter.openArticle(item, loginStatus);
  }

  @Override
  public void onToggle(ArticleListItem item, boolean shouldSave) {
    AnalyticsTracker.getInstance(getActivity())
        .trackClip("search", shouldSave);

    String userToken = AppPreferences.getInstance(getActivity()).getKtsText();
    presenter.toggleClip(userToken, "news", item.getNewscode(), shouldSave);
  }

  @Override
  public void onResume() {
    super.onResume();

    AnalyticsTracker.getInstance(getActivity())
        .trackScreen("\u691c\u7d22\u7d50\u679c - " + this.query, getActivity());
  }
}
