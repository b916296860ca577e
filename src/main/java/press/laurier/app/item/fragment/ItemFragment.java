/*
 * Shows one item's images, name, brand and price, with a grid of related items whose clip marks
 * can be changed. onCreate reads the item id from the arguments and builds a ClipListPresenter2.
 * onCreateView binds the views and sets up the grid, and onActivityCreated asks the presenter for
 * the timeline. The presenter answers through showTimeline and showRelatedItems, and the clip
 * codes requested for the related ids are applied in showClipCodes. A tap on a grid item opens
 * another ItemActivity through onChange, and a clip toggle saves a bookmark through onStateChange.
 */
package press.laurier.app.item.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.clip.presenter.ClipListPresenter2;
import app.clip.view.ClipListView;
import app.clip.view.TimelineView;
import app.clip.service.ClipService;
import app.core.data.network.api.ApiClient;
import app.api.ConnectivityChecker;
import app.article.decoration.ArticleSpacingDecoration;
import app.prefs.AppPreferences;
import press.laurier.app.R;
import press.laurier.app.application.login.BaseFragment;
import press.laurier.app.application.callback.ChangeListener;
import press.laurier.app.application.callback.StateListener;
import press.laurier.app.instagram.adapter.RelatedItemListItemAdapter;
import press.laurier.app.instagram.customview.ImageSliderView;
import press.laurier.app.instagram.model.Timeline;
import press.laurier.app.item.activity.ItemActivity;

public class ItemFragment extends BaseFragment implements TimelineView, StateListener<Timeline>, ChangeListener<Timeline> {

    @BindView(R.id.item_image_slider)
    ImageSliderView imageSliderView;
    @BindView(R.id.item_name)
    TextView name;
    @BindView(R.id.item_brand)
    TextView brand;
    @BindView(R.id.item_price)
    TextView price;
    @BindView(R.id.related_item_container)
    LinearLayout relatedItemContainer;
    @BindView(R.id.related_item_list_title)
    TextView relatedItemListTitle;
    @BindView(R.id.related_item_list)
    RecyclerView relatedItemList;

    private ClipListView presenter;
    private RelatedItemListItemAdapter relatedItemAdapter;

    /**
     * The last timeline shown; it stays null until showTimeline runs, and
     * ItemActivity.onClickCheck reads it.
     */
    private Timeline timeline;
    private String itemId;
    private Unbinder unbinder;
    /**
     * Supplies the user code for bookmark and clip-code requests.
     */
    private AppPreferences userManager;

    /**
     * This runs only from onCreateView, after binding, because it needs relatedItemList. The grid
     * has three columns, this fragment is passed as both listeners, and nested scrolling is off so
     * the list scrolls with the page around it.
     */
    private void setupRelatedList() {
        GridLayoutManager layout = new GridLayoutManager(getActivity(), 3);
        relatedItemAdapter = new RelatedItemListItemAdapter(getActivity(), this, this);
        relatedItemList.setLayoutManager(layout);
        int margin = getActivity().getResources().getDimensionPixelSize(R.dimen.instagram_list_item_decoration_margin);
        relatedItemList.addItemDecoration(new ArticleSpacingDecoration(margin));
        relatedItemList.setAdapter(relatedItemAdapter);
        relatedItemList.setNestedScrollingEnabled(false);
    }

    /**
     * itemId is passed in the arguments bundle under "itemId" and read back in onCreate, so it survives
     * fragment recreation.
     */
    public static ItemFragment newInstance(String itemId) {
        ItemFragment fragment = new ItemFragment();
        final Bundle args = new Bundle();
        args.putString("itemId", itemId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public Timeline getTimeline() {
        return timeline;
    }

    @Override
    public void onChange(Timeline timeline) {
        // A related item opens in a new ItemActivity on top of this one rather than replacing this
        // fragment's content.
        startActivity(ItemActivity.createIntent(getActivity(), timeline.getId()));
    }

    @Override
    public void onStateChange(Timeline timeline, boolean isSelected) {
        // The user code is read on each toggle, so a change in preferences applies to the next
        // toggle.
        String userCode = userManager.getKtsText();
        presenter.setBookmark(userCode, "item", timeline.getId().toString(), isSelected);
    }

    @Override
    public void showTimeline(Timeline timeline) {
        // A response that arrives after the view is gone is dropped.
        if (getView() == null) return;
        this.timeline = timeline;
        imageSliderView.setImages(timeline.getImages());
        name.setText(timeline.getName());
        brand.setText(timeline.getBrand());

        // A null price leaves the price view as it was; otherwise the price gets US digit
        // grouping, so 12345 becomes "¥12,345".
        if (timeline.getPrice() != null) {
            price.setText("¥" + NumberFormat.getNumberInstance(Locale.US).format(timeline.getPrice()));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on presenter and itemId having been assigned in onCreate.
        presenter.loadTimeline(itemId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The arguments must be present, and only newInstance sets them.
        itemId = args.getString("itemId");
        presenter = new ClipListPresenter2(this, ApiClient.getInstance(),
                new ClipService(), ConnectivityChecker.getInstance());
        userManager = AppPreferences.getInstance(getActivity());
    }

    @Override
    public void showRelatedItems(String title, List<Timeline> timelines) {
        // A response that arrives after the view is gone is dropped.
        if (getView() == null) return;
        // The container is shown before the adapter check, so it is visible even when the list
        // cannot be filled.
        relatedItemContainer.setVisibility(View.VISIBLE);

        FragmentActivity activity = getActivity();
        if (relatedItemAdapter == null || activity == null) {
            return;
        }

        // The ids keep the order of timelines.
        List<String> ids = new ArrayList<>();
        for (Timeline timeline : timelines) {
            ids.add(timeline.getId().toString());
        }

        relatedItemListTitle.setText(title);
        relatedItemAdapter.setItems(timelines);
        // Clip states are requested only after the items are in the adapter, so the checked ids
        // that arrive later apply to the listed items.
        presenter.loadClipCodes(userManager.getKtsText(), "item", ids);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupRelatedList();

        return view;
    }

    @Override
    public void showClipCodes(List<String> codes) {
        // The adapter is null until onCreateView has run setupRelatedList.
        if (relatedItemAdapter == null) {
            return;
        }

        relatedItemAdapter.addCheckedIds(codes);
    }

    @Override
    public void onNoData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // All bound view fields are null after this; showTimeline and showRelatedItems drop later
        // responses.
        unbinder.unbind();
    }
}
