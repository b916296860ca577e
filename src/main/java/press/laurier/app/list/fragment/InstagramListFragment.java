/*
 * Shows a three-column grid of Instagram items. The grid refreshes on every resume and on
 * pull-to-refresh, and loads further pages as the user scrolls. A presenter created in onCreate
 * fetches the data and calls back to replace or append items, toggle loading and reset paging;
 * onActivityCreated asks it to prepare. Tapping an item opens its detail screen with its category,
 * and the search control opens the search input screen.
 */
package press.laurier.app.list.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.List;

import app.article.list.contract.InstagramListPresenter;
import app.article.list.contract.InstagramListView;
import app.article.decoration.ArticleSpacingDecoration;
import app.article.list.presenter.InstagramListPresenterImpl;
import app.core.data.network.api.ApiClient;
import app.api.ConnectivityChecker;

import press.laurier.app.R;
import press.laurier.app.application.callback.EndlessScrollListener;
import press.laurier.app.application.callback.SelectionListener;
import press.laurier.app.application.login.BaseFragment;
import press.laurier.app.instagram.activity.InstagramActivity;
import press.laurier.app.list.adapter.InstagramListItemAdapter;
import press.laurier.app.list.model.InstagramListItem;
import press.laurier.app.member.fragment.LoginDialogFragment;
import press.laurier.app.member.model.User;
import press.laurier.app.search.activity.SearchInputActivity;

/**
 * The login dialog callbacks are implemented empty, so login results do not affect this list.
 */
public class InstagramListFragment extends BaseFragment implements InstagramListView,
        LoginDialogFragment.LoginDialogListener,
        SelectionListener<InstagramListItem> {

    @BindView(R.id.instagram_list)
    RecyclerView mArticleList;
    @BindView(R.id.instagram_list_swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    private InstagramListPresenter presenter;
    private InstagramListItemAdapter adapter;
    private Unbinder unbinder;
    private EndlessScrollListener scrollListener;

    /**
     * Builds a three-column grid with item spacing taken from a dimension resource; the scroll
     * listener turns near-end scrolling into page requests.
     */
    private void setupGridList() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        adapter = new InstagramListItemAdapter(getActivity(), this);
        mArticleList.setLayoutManager(layoutManager);
        mArticleList.addItemDecoration(new ArticleSpacingDecoration(getActivity().getResources()
                .getDimensionPixelSize(R.dimen.instagram_list_item_decoration_margin)));
        mArticleList.setAdapter(adapter);
        // Each page request carries only the page number and current item count; unlike the
        // article list, no category is sent.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                presenter.loadInstagramPage(page, totalItemsCount);
            }
        };
        mArticleList.addOnScrollListener(scrollListener);
    }

    /**
     * Swipe refresh goes through this helper, which makes the same presenter call as onResume.
     */
    private void loadArticles() {
        presenter.refreshInstagramList();
    }

    public static InstagramListFragment newInstance() {
        return new InstagramListFragment();
    }

    private void setupSwipeRefresh() {
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark);
        mSwipeRefresh.setOnRefreshListener(() -> loadArticles());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every return to the foreground, including first display, right after
        // prepare ran in onActivityCreated.
        presenter.refreshInstagramList();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSelect(InstagramListItem item) {
        // Items without a category are opened with "all" as their source.
        String source = (item.getCategory() != null) ? item.getCategory() : "all";

        Intent intent = InstagramActivity.createIntent(getActivity(), item.getId(), source);

        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Skips the base indicator while the swipe spinner is already visible, so two loading
        // indicators never show at once.
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
            return;
        }

        super.showLoading();
    }

    @Override
    public void onNoData() {
    }

    @Override
    public void showInstagramItems(List<InstagramListItem> items) {
        // Items that arrive before onCreateView has created the adapter are dropped.
        if (adapter == null) {
            return;
        }

        adapter.setItems(items);
    }

    @Override
    public void appendInstagramItems(List<InstagramListItem> items, int page, int totalItemCount) {
        if (adapter == null) {
            return;
        }

        // Only the items and the total count reach the adapter; the page number is not used here.
        adapter.appendItems(items, totalItemCount);
    }

    @Override
    public void finishRefreshing() {
        // Resets the scroll listener's paging after a refresh, so it matches the replaced list.
        scrollListener.reset();
    }

    @Override
    public void onLoginDismissed() {
    }

    @Override
    public void onLoginCancelled() {
    }

    @Override
    public void onLoginSucceeded(User user, String returnUrl) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.prepare();
    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh animation first, then lets the base class hide its own
        // indicator.
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        super.hideLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before any view exists; setupGridList later reads this field inside the scroll
        // listener, so the order matters.
        presenter = new InstagramListPresenterImpl(
                this,
                ApiClient.getInstance(),
                ConnectivityChecker.getInstance()
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_instagram_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupGridList();
        setupSwipeRefresh();
        return view;
    }

    /**
     * The generated binding wires this method to the search view and debounces the taps.
     */
    @OnClick
    void onClickSearch() {
        Intent intent = new Intent(getActivity(), SearchInputActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the list and swipe views and removes the search click listener.
        unbinder.unbind();
    }
}
