package press.laurier.app.tag.fragment;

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

import app.analytics.AnalyticsTracker;
import app.api.ConnectivityChecker;
import app.core.data.network.api.ApiClient;
import app.clip.service.ClipService;
import app.prefs.AppPreferences;
import app.article.list.presenter.TagArticleListPresenter;
import app.clip.view.ClipPanelListView;
import app.clip.view.ClipPanelView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import press.laurier.app.R;
import press.laurier.app.application.callback.EndlessScrollListener;
import press.laurier.app.application.callback.SelectionListener;
import press.laurier.app.application.callback.ToggleListener;
import press.laurier.app.application.login.LoginResultHandler;
import press.laurier.app.clip.model.ClipEvent;
import press.laurier.app.list.adapter.SimpleArticleListItemAdapter;
import press.laurier.app.list.model.ArticleListItem;

/**
 * Shows the articles for one tag with paged loading and clip toggles. Clip changes arrive through
 * onClipEvent and the list is refreshed in onStart.
 */
public class TagArticleListFragment extends LoginResultHandler
    implements ClipPanelListView, SelectionListener<ArticleListItem>,
    ToggleListener<ArticleListItem> {

  @BindView(R.id.tag_article_list) RecyclerView mTagArticleList;
  @BindView(R.id.no_search_result) View mNoSearchResult;

  private Unbinder unbinder;
  private ClipPanelView presenter;
  private String tag;
  private SimpleArticleListItemAdapter adapter;
  /**
   * Set by showClipEvent and cleared in onStart after the adapter call, so that call runs once per
   * batch of changes.
   */
  private boolean pendingRefresh = false;

  public static TagArticleListFragment newInstance(String tag) {
    TagArticleListFragment fragment = new TagArticleListFragment();

    Bundle bundle = new Bundle();
    // This key must match the read in onCreate.
    bundle.putString("tag", tag);
    fragment.setArguments(bundle);

    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.tag = getArguments().getString("tag");

    presenter = new TagArticleListPresenter(this, new ClipService(),
        ApiClient.getInstance(), ConnectivityChecker.getInstance());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_tag_article_list, container, false);
    unbinder = ButterKnife.bind(this, view);

    // Paired with the EventBus call in onDestroyView. Both sit next to binding and unbinding, so events reach
    // this fragment only while its views are bound.
    EventBus.getDefault().register(this);

    setupRecyclerView();

    return view;
  }

  private void setupRecyclerView() {
    final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

    adapter = new SimpleArticleListItemAdapter(getActivity(), this, this);

    mTagArticleList.addItemDecoration(
        new DividerItemDecoration(getActivity(), layoutManager.getOrientation()));

    mTagArticleList.setLayoutManager(layoutManager);
    mTagArticleList.setAdapter(adapter);

    // Later pages are requested with the tag plus the item count so far. The first page comes from
    // loadArticles in onActivityCreated.
    mTagArticleList.addOnScrollListener(new EndlessScrollListener(layoutManager) {
      @Override public void loadMore(int page, int totalItemsCount) {
        presenter.loadSearchResults(tag, page, totalItemsCount);
      }
    });
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    presenter.loadArticles(tag);
  }

  @Override public void onResume() {
    super.onResume();
    AnalyticsTracker.getInstance(getActivity()).trackScreen("タグ一覧 - " + tag, getActivity());
  }

  // Redraws the list if clip states changed while the fragment was in the background.
  @Override public void onStart() {
    super.onStart();
    if (pendingRefresh) {
      adapter.notifyDataSetChanged();
      pendingRefresh = false;
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();

    EventBus.getDefault().unregister(this);
  }

  @Subscribe public void onClipEvent(ClipEvent event) {
    presenter.onClipEvent(event);
  }

  @Override public void onSelect(ArticleListItem item) {
    AnalyticsTracker.getInstance(getActivity()).trackTagResultList();

    // The return URL is set from the item's newscode before the presenter opens the article.
    setReturnUrl(item.getNewscode());

    int nvh = AppPreferences.getInstance(getActivity()).getNvhInt();
    presenter.openArticle(item, nvh);
  }

  @Override public void onToggle(ArticleListItem item, boolean clipped) {
    AnalyticsTracker.getInstance(getActivity()).trackClip("tag", clipped);

    String userId = AppPreferences.getInstance(getActivity()).getKtsText();
    presenter.toggleClip(userId, "news", item.getNewscode(), clipped);
  }

  @Override public void showArticles(List<ArticleListItem> items) {
    adapter.setItems(items);
    // Clip status is requested only for the items just received. appendArticles does the same for
    // each new page.
    requestClipStatus(items);
  }

  @Override public void appendArticles(List<ArticleListItem> items, int page, int totalCount) {
    adapter.appendItems(items, totalCount);
    requestClipStatus(items);
  }

  @Override public void onNoData() {
  }

  @Override public void showEmpty() {
    // The view is null after unbind, so an empty result that arrives late is dropped.
    if (mNoSearchResult == null) {
      return;
    }

    mNoSearchResult.setVisibility(View.VISIBLE);
  }

  @Override public void showClipCodes(List<String> codes) {
    adapter.addClippedNewscodes(codes);
  }

  @Override public void showClipEvent(ClipEvent event) {
    adapter.updateClipped(event.getNewscode(), event.isClipped());
    // The adapter data changes now, but onStart performs the deferred adapter call.
    pendingRefresh = true;
  }

  /**
   * One request covers every newscode in the batch. An empty list still sends a request.
   */
  private void requestClipStatus(List<ArticleListItem> items) {
    AppPreferences prefs = AppPreferences.getInstance(getActivity());
    String userId = prefs.getKtsText();
    List<String> codes = new ArrayList<>();
    for (ArticleListItem item : items) {
      codes.add(item.getNewscode());
    }
    presenter.loadClipInfo(userId, "news", codes);
  }

}
