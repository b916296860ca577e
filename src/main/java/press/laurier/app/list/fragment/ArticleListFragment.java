/*
 * Shows one news category as a scrollable list. The ranking tab is a single-column list with
 * dividers. Every other category is a two-column grid whose first two items sit side by side. A
 * presenter built in onCreate does the loading: onActivityCreated requests the first page, every
 * onResume and every pull-to-refresh reloads the tab, and scrolling near the end requests further
 * pages. The presenter calls back into the view methods here to replace or append items, mark
 * clipped articles, insert ads and show or hide loading. Clip events arrive over EventBus while
 * the view exists, and a birthday picked in a date dialog is stored in preferences and opens a
 * fortune page.
 */
package press.laurier.app.list.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ads.ArticleAdHelper;
import app.ads.DfpBannerLoader;
import app.analytics.AnalyticsTracker;
import app.clip.service.ClipService;
import app.fortune.zodiac.ZodiacCalculator;
import app.article.list.contract.ArticleListActions;
import app.article.list.contract.ArticleListView;
import app.article.list.presenter.CategoryArticleListPresenter;
import app.core.data.network.api.ApiClient;
import app.api.ConnectivityChecker;
import app.article.factory.SessionTracker;
import app.prefs.AppPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import press.laurier.app.R;
import press.laurier.app.ad.model.AdPosition;
import press.laurier.app.application.callback.EndlessScrollListener;
import press.laurier.app.application.callback.SelectionListener;
import press.laurier.app.application.callback.ToggleListener;
import press.laurier.app.application.callback.ValueCallback2;
import press.laurier.app.application.login.LoginResultHandler;
import press.laurier.app.clip.model.ClipEvent;
import press.laurier.app.fortune.activity.FortuneDetailActivity;
import press.laurier.app.fortune.fragment.DatePickerDialogFragment;
import press.laurier.app.list.adapter.ArticleListRankingItemAdapter;
import press.laurier.app.list.adapter.BaseArticleListAdapter;
import press.laurier.app.list.adapter.CategoryArticleListItemAdapter;
import press.laurier.app.list.model.ArticleListItem;
import press.laurier.app.list.model.ReadArticle;
import press.laurier.app.list.model.TabCategory;

/**
 * The fragment implements the selection, toggle, value and date callbacks itself, so it can hand
 * itself to the adapters and the date picker as their listener.
 */
public class ArticleListFragment extends LoginResultHandler implements ArticleListView, SelectionListener<ArticleListItem>,
        ToggleListener<ArticleListItem>,
        ValueCallback2<ArticleListItem>, DatePickerDialogFragment.DateSelectionListener {

    @BindView(R.id.article_list)
    RecyclerView mArticleList;
    @BindView(R.id.article_list_swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * Category key read from the arguments in onCreate; it picks the adapter type and is passed to
     * every presenter load.
     */
    private String category;
    private BaseArticleListAdapter adapter;
    private ArticleListActions presenter;
    private Unbinder unbinder;
    private EndlessScrollListener scrollListener;
    /**
     * Set when a clip event changes adapter state, so the next onStart redraws the whole list once
     * and then clears it.
     */
    private boolean clipsChanged = false;
    /**
     * Preferences instance holding the read history, the stored birthday and zodiac sign, and the
     * value sent as email with clip requests.
     */
    private AppPreferences readStore;
    /**
     * Package-visible rather than private, so ArticleListFragmentInjector in the same package can
     * assign it directly.
     */
    SessionTracker sessionTracker;

    /**
     * moves the fortune list item to index 2
     *
     * @param list original list
     * @return the original list if it has 2 items or fewer, otherwise a copy with the fortune item at index 2
     */
    private List<ArticleListItem> moveFortuneToTop(List<ArticleListItem> list) {

        //fortune list item is only moved if the list has more than 2 items
        if (list.size() <= 2) {
            return list;
        }

        // The move works on a copy, so the caller's list keeps its order.
        List<ArticleListItem> listWithFortune = new ArrayList<>(list);

        //finds the article item with newscode "fortune"
        ArticleListItem fortuneCategoryItem = null;
        for (ArticleListItem articleListItem : listWithFortune) {
            if (TextUtils.equals(articleListItem.getNewscode(), "fortune")) {
                fortuneCategoryItem = articleListItem;
                break;
            }
        }
        // When no item has that newscode, the copy is returned in its original order. Example:
        // with five items and the fortune item at index 4, it is removed and re-inserted at index
        // 2, and the former items 2 and 3 shift to indices 3 and 4.
        if (fortuneCategoryItem != null) {
            // After removal at least two items remain, so inserting at index 2 stays within
            // bounds.
            listWithFortune.remove(fortuneCategoryItem);
            //inserts the fortune item at index 2
            listWithFortune.add(2, fortuneCategoryItem);
        }
        return listWithFortune;
    }

    private void setupArticleList() {
        LinearLayoutManager layoutManager;

        //different adapters/layout managers between ranking and regular lists
        if (TabCategory.Companion.get(category) == TabCategory.RANKING) {
            adapter = new ArticleListRankingItemAdapter(
                    getActivity(),
                    this
            );
            // Ranking tab: a vertical single-column list, with dividers drawn along the layout's
            // orientation.
            layoutManager = new LinearLayoutManager(getActivity());
            mArticleList.addItemDecoration(new DividerItemDecoration(getActivity(), layoutManager.getOrientation()));
        } else {
            adapter = new CategoryArticleListItemAdapter(
                    getActivity(),
                    this,
                    this,
                    this
            );
            // Two spans per row; the lookup below decides how many spans each position takes.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            layoutManager = gridLayoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions 0 and 1 take one span each and share the first row; every later
                    // position takes both spans and fills a row alone. Example: items 0 and 1 form
                    // row one, item 2 is row two and item 3 is row three.
                    if (position < 2) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            });
            mArticleList.addItemDecoration(new DividerItemDecoration(getActivity(), layoutManager.getOrientation()));
        }

        mArticleList.setLayoutManager(layoutManager);
        mArticleList.setAdapter(adapter);

        //load more on scroll
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void loadMore(int page, int totalItemsCount) {
                // Each page request carries the category together with the page number and item
                // count supplied by the scroll listener.
                presenter.loadPage(category, page, totalItemsCount);
            }
        };
        mArticleList.addOnScrollListener(scrollListener);
    }

    /**
     * The category goes into the arguments bundle, which the framework restores when it re-creates
     * the fragment; onCreate reads it back under the same key.
     */
    public static ArticleListFragment newInstance(String category) {
        ArticleListFragment fragment = new ArticleListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    //implementation of SwipeRefresh
    private void setupSwipeRefresh() {
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimaryDark);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads the tab through the same presenter call that onResume uses.
                presenter.reloadTab(category);
            }
        });
    }

    @Override
    public void showBirthdayPicker() {
        DatePickerDialogFragment.newInstance().show(getChildFragmentManager(), "date_picker");
    }

    //callback for date picker result
    @Override
    public void onDateSelected(Calendar calendar) {

        // Year, month and day go into three separate preference entries; Calendar.MONTH is
        // zero-based, so January is stored as 0.
        readStore.setBdnInt(calendar.get(Calendar.YEAR));
        readStore.setNexInt(calendar.get(Calendar.MONTH));
        readStore.setMn2Int(calendar.get(Calendar.DAY_OF_MONTH));

        // The sign is saved even when empty, but the detail screen opens only for a non-empty
        // sign.
        String zodiacSign = ZodiacCalculator.create().getSign(calendar);
        readStore.setXexText(zodiacSign);

        if (!TextUtils.isEmpty(zodiacSign)) {
            openFortuneDetail(zodiacSign);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, and also on first display, right after
        // onActivityCreated has requested the first page.
        presenter.reloadTab(category);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.recordSession();
        if (clipsChanged) {
            adapter.notifyDataSetChanged();
            clipsChanged = false;
        }
    }

    @Override
    public void onValue(ArticleListItem listItem) {
        // The tapped item is not inspected; only the stored zodiac sign is handed to the
        // presenter.
        String fortuneSign = readStore.getXexText();
        presenter.onFortuneClick(fortuneSign);

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onSelect(ArticleListItem item) {
        setReturnUrl(item.getNewscode());

        //Mark as read
        List<ReadArticle> readArticles = readStore.getReadArticles();
        // A new article is added to the read history, while an already-read one only gets its date
        // updated, so reopening an article does not add it again.
        if (!readStore.containsArticle(item.getNewscode(), readArticles)) {
            readStore.addReadArticle(item.getNewscode(), readArticles);
        } else {
            readStore.updateArticleDate(item.getNewscode(), readArticles);
        }
        // The limit read by getNvhInt is passed to the presenter together with the clicked item.
        int maxArticle = readStore.getNvhInt();
        presenter.onArticleClicked(item, maxArticle);
    }

    @Override
    public void onToggle(ArticleListItem item, boolean isChecked) {
        String email = readStore.getKtsText();

        // The clip request always uses the "news" type and the item's newscode; isChecked carries
        // the switch's new state.
        presenter.toggleClip(email, "news", item.getNewscode(), isChecked);
    }

    @Override
    public void showLoading() {
        // While the swipe spinner is already showing, the base loading indicator is skipped so two
        // indicators never appear together.
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
            return;
        }

        super.showLoading();
    }

    @Override
    public void onNoData() {
    }

    @Override
    public void showArticles(List<ArticleListItem> items) {
        Activity activity = getActivity();

        // Results that arrive before the adapter exists, or after the fragment is detached, are
        // dropped without error.
        if (adapter == null || activity == null) {
            return;
        }

        // Clip state and ad insertion are requested only after the adapter holds the new items.
        adapter.setItems(moveFortuneToTop(items));
        String email = readStore.getKtsText();
        presenter.loadClipInfo(email, "news", category);
        presenter.insertAds(AdPosition.getPositionByCategory(category), ArticleAdHelper.getInstance());


    }

    @Override
    public void appendArticles(List<ArticleListItem> items, int page, int totalItemCount) {
        if (adapter == null) {
            return;
        }

        // The new items are appended along with the total count, then clip state is requested only
        // for the page just added.
        adapter.appendItems(items, totalItemCount);
        String email = readStore.getKtsText();
        presenter.loadClipInfoList(email, "news", category, page);
    }

    @Override
    public void finishRefreshing() {
        // Called after a reload, so the scroll listener's paging state is reset to match the
        // replaced list.
        scrollListener.reset();
    }

    @Override
    public void trackFortuneTap(String state) {
        AnalyticsTracker.getInstance(getActivity())
                .trackFortuneTap(state);
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity exists, after onCreateView has bound the views and created
        // the adapter that the results will fill.
        presenter.loadFirstPage(category);
    }

    @Override
    public void showClipEvent(ClipEvent event) {
        if (adapter == null) {
            return;
        }

        // Only the grid adapter tracks clip state; on the ranking tab the event is ignored and
        // clipsChanged stays false.
        if (adapter instanceof CategoryArticleListItemAdapter) {
            ((CategoryArticleListItemAdapter) adapter).updateClipped(event.getNewscode(), event.isClipped());
            clipsChanged = true;
        }
    }

    @Override
    public void showClipCodes(List<String> codes) {
        if (adapter == null) {
            return;
        }

        // Same rule as for clip events: ranking lists drop the clipped newscodes.
        if (adapter instanceof CategoryArticleListItemAdapter) {
            ((CategoryArticleListItemAdapter) adapter).addClippedNewscodes(codes);
        }
    }

    @Override
    public String getFortuneSign() {
        // A detached fragment returns an empty string instead of reading preferences.
        if (getActivity() == null) {
            return "";
        }
        return readStore.getXexText();
    }

    @Override
    public void hideLoading() {
        // Stops the pull-to-refresh animation if it is running, then lets the base class hide its
        // own indicator, so both are cleared.
        if (mSwipeRefresh != null && mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }
        super.hideLoading();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the presenter is built, because sessionTracker is passed into it.
        AndroidSupportInjection.inject(this);
        // Relies on newInstance having set the arguments; a fragment built with the bare
        // constructor has a null arguments bundle here.
        category = getArguments().getString("category");

        readStore = AppPreferences.getInstance(getActivity());

        presenter = new CategoryArticleListPresenter(
                this,
                new ClipService(),
                ApiClient.getInstance(),
                ConnectivityChecker.getInstance(), readStore, sessionTracker
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_list, container, false);
        // Views must be bound before setupArticleList and setupSwipeRefresh touch them.
        // Registering with EventBus here pairs with unregistering in onDestroyView, so each
        // created view registers exactly once.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        setupArticleList();
        setupSwipeRefresh();

        //inflates the first list banner and requests it without attaching it to the layout
        PublisherAdView bannerView = (PublisherAdView) inflater.inflate(R.layout.ad_list_first_banner, null);
        DfpBannerLoader.getInstance().loadBannerWithoutParams(bannerView, null);

        return view;
    }

    @Subscribe
    public void onClipEvent(ClipEvent event) {
        // Clip events posted anywhere in the app are forwarded to the presenter rather than
        // applied to the adapter directly.
        presenter.onClipEvent(event);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why showLoading and hideLoading check
        // mSwipeRefresh for null.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void insertAd(int position) {
        if (adapter == null) {
            return;
        }
        // The adapter receives the application context, which lives as long as the process rather
        // than this activity.
        adapter.insertAd(getContext().getApplicationContext(), category, position);
    }

    @Override
    public void openFortuneDetail(String zodiacSign) {
        Intent intent = FortuneDetailActivity.createIntent(getActivity(), zodiacSign);
        startActivity(intent);
    }
}
