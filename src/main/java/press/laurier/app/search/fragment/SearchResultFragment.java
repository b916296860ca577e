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

/**
 * Result list for one query. It loads pages through the presenter, overlays clip state and follows
 * clip events.
 */
public class SearchResultFragment extends LoginResultHandler implements
    ArticleListView, SelectionListener<ArticleListItem>,
    ToggleListener<ArticleListItem> {

  private ArticleClipView presenter;

  @BindView(R.id.search_result_list)
  RecyclerView mSearchResultList;
  private SimpleArticleListItemAdapter adapter;

  @BindView(R.id.no_search_result)
  View mNoSearchResult;

  private Unbinder binding;

  private String query;

  /**
   * Set by every clip event and cleared in H2, so many events cost a single adapter.h() call
   * there.
   */
  private boolean needsRefresh = false;

  @Override
  public void k2(Bundle savedInstanceState) {
    super.k2(savedInstanceState);

    // The key must match the one written in newInstance. If it is absent the query is null, and F2
    // then logs the text "null".
    this.query = q1().getString("query");
    presenter = new ClipPresenter(this, new ClipService(), ApiClient.getInstance(),
        ConnectivityChecker.getInstance());
  }

  private void setupResultList() {
    LinearLayoutManager manager = new LinearLayoutManager(l1());
    adapter = new SimpleArticleListItemAdapter(l1(), this, this);

    mSearchResultList.addItemDecoration(new DividerItemDecoration(l1(), manager.p2()));
    mSearchResultList.setLayoutManager(manager);
    mSearchResultList.setAdapter(adapter);
    // Each further page reuses the query from the arguments. appendArticles later uses
    // totalItemsCount but not page.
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
    fragment.p3(args);

    return fragment;
  }

  @Override
  public View o2(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_search_result, container, false);
    binding = ButterKnife.bind(this, view);
    // Paired with EventBus.c().q(this) in r2, one call each per created view.
    EventBus.c().o(this);

    setupResultList();

    return view;
  }

  @Override
  public void e2(Bundle savedInstanceState) {
    super.e2(savedInstanceState);
    // Needs presenter from k2 and adapter from o2, since results are passed to adapter.setItems.
    presenter.loadArticles(query);
  }

  @Override
  public void r2() {
    super.r2();
    // After this, mSearchResultList and mNoSearchResult are null, and late presenter callbacks
    // must not touch them.
    binding.a();
    EventBus.c().q(this);
  }

  @Override
  public void showArticles(List<ArticleListItem> items) {
    AnalyticsTracker.getInstance(l1())
        .trackSearchExists(query);

    adapter.setItems(items);
    loadClipStatus(items);
  }

  @Override
  public void showClipCodes(List<String> clipCodes) {
    adapter.addClippedNewscodes(clipCodes);
  }

  @Override
  public void appendArticles(List<ArticleListItem> items, int page, int totalItemsCount) {
    adapter.appendItems(items, totalItemsCount);
    loadClipStatus(items);
  }

  @Override
  public void H2() {
    super.H2();

    if (needsRefresh) {
      adapter.h();
      needsRefresh = false;
    }
  }

  /**
   * Codes keep the order of the given articles. An empty page still sends an empty list. Only the
   * items passed in are looked up, not the whole list.
   */
  private void loadClipStatus(List<ArticleListItem> articles) {
    String userToken = AppPreferences.getInstance(l1()).getUserToken();
    List<String> newscodes = new ArrayList<>();
    for (ArticleListItem item : articles) {
      newscodes.add(item.getNewscode());
    }

    presenter.loadClipInfo(userToken, "news", newscodes);
  }

  @Subscribe
  public void onClipEvent(ClipEvent event) {
    presenter.onClipEvent(event);
  }

  @Override
  public void applyClipEvent(ClipEvent event) {
    this.adapter.updateClipped(event.getNewscode(), event.isClipped());
    // The adapter row changes now. The flag defers the refresh to H2.
    this.needsRefresh = true;
  }

  @Override
  public void showEmpty() {
    // The view is null once r2 has cleared the binding. In that case neither the analytics event
    // nor the visibility change happens.
    if (mNoSearchResult == null) return;

    AnalyticsTracker.getInstance(l1()).trackSearchNoResult(query);
    mNoSearchResult.setVisibility(View.VISIBLE);
  }

  @Override
  public void onArticleClick(ArticleListItem item) {
    AnalyticsTracker.getInstance(l1())
        .trackSearchResultList();
    onArticleSelected(item.getNewscode());

    // Read at tap time, so a login made after the list loaded is taken into account.
    int loginStatus = AppPreferences.getInstance(l1()).getLoginStatus();
    presenter.openArticle(item, loginStatus);
  }

  @Override
  public void onClipToggled(ArticleListItem item, boolean shouldSave) {
    AnalyticsTracker.getInstance(l1())
        .trackClip("search", shouldSave);

    String userToken = AppPreferences.getInstance(l1()).getUserToken();
    presenter.toggleClip(userToken, "news", item.getNewscode(), shouldSave);
  }

  @Override
  public void F2() {
    super.F2();

    AnalyticsTracker.getInstance(l1())
        .trackScreen("\u691c\u7d22\u7d50\u679c - " + this.query, l1());
  }
}
