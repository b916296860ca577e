/*
 * Shows one Instagram post in detail, with lists of related articles, items and posts, and routes
 * taps on them to other screens. onCreate reads the post id and category from the arguments and
 * builds the presenter; onCreateView binds the views and sets up the hashtag helper and the three
 * list adapters; onActivityCreated then asks the presenter to load the post. The presenter answers
 * through the show methods, which fill the header, reveal each related section and, for articles
 * and items, request clip state that returns through showArticleClipCodes and showItemClipCodes.
 * Clip toggles in the lists go back to the presenter together with the stored user value.
 */
package press.laurier.app.instagram.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

import press.laurier.app.R;
import press.laurier.app.application.login.BaseFragment;
import press.laurier.app.application.callback.ChangeListener;
import press.laurier.app.application.callback.RemovalListener;
import press.laurier.app.application.callback.ResultListener;
import press.laurier.app.application.callback.SelectionListener;
import press.laurier.app.application.callback.StateListener;
import press.laurier.app.application.callback.ToggleListener;
import press.laurier.app.article.activity.ArticleActivity;
import press.laurier.app.instagram.activity.InstagramActivity;
import press.laurier.app.instagram.adapter.RelatedArticleListItemAdapter;
import press.laurier.app.instagram.adapter.RelatedInstagramListItemAdapter;
import press.laurier.app.instagram.adapter.RelatedItemListItemAdapter;
import app.instagram.contract.InstagramListPresenter;
import app.instagram.contract.InstagramListView;
import press.laurier.app.instagram.customview.ImageSliderView;
import press.laurier.app.instagram.model.Instagram;
import press.laurier.app.instagram.model.Timeline;
import app.instagram.presenter.InstagramListPresenterImpl;
import press.laurier.app.item.activity.ItemActivity;
import press.laurier.app.list.model.ArticleListItem;
import press.laurier.app.list.model.InstagramListItem;
import press.laurier.app.search.activity.SearchResultActivity;
import app.api.ConnectivityChecker;
import app.core.data.network.api.ApiClient;
import app.article.decoration.ArticleSpacingDecoration;
import app.clip.service.ClipService;
import app.prefs.AppPreferences;
import app.text.HashTagHelper;

public class InstagramFragment extends BaseFragment implements InstagramListView, SelectionListener<ArticleListItem>,
        ChangeListener<Timeline>, RemovalListener<InstagramListItem>, ToggleListener<ArticleListItem>, StateListener<Timeline> , ResultListener{

    @BindView(R.id.instagram_image_slider)
    ImageSliderView imageSliderView;
    @BindView(R.id.instagram_profile_icon)
    ImageView profileIcon;
    @BindView(R.id.instagram_user_name)
    TextView userName;
    @BindView(R.id.instagram_location)
    TextView location;
    @BindView(R.id.instagram_liked_text)
    TextView likedText;
    @BindView(R.id.instagram_text)
    TextView instagramText;

    @BindView(R.id.instagram_display_date)
    TextView displayDate;

    @BindView(R.id.related_article_container)
    LinearLayout relatedArticleContainer;
    @BindView(R.id.related_article_list)
    RecyclerView relatedArticleList;
    @BindView(R.id.related_item_container)
    LinearLayout relatedItemContainer;
    @BindView(R.id.related_item_list_title)
    TextView relatedItemListTitle;
    @BindView(R.id.related_item_list)
    RecyclerView relatedItemList;
    @BindView(R.id.related_instagram_container)
    LinearLayout relatedInstagramContainer;
    @BindView(R.id.related_instagram_list_title)
    TextView relatedInstagramListTitle;

    @BindView(R.id.related_instagram_list)
    RecyclerView relatedInstagramList;

    /**
     * Set by showInstagramDetail and read by the click handlers; it is null until the first detail
     * arrives.
     */
    private Instagram instagram;

    private String instagramId;

    private String instagramCategory;

    private HashTagHelper hashTagHelper;
    private RelatedArticleListItemAdapter articleAdapter;
    private RelatedItemListItemAdapter itemAdapter;
    private RelatedInstagramListItemAdapter instagramAdapter;

    private InstagramListPresenter presenter;
    private Unbinder unbinder;
    private AppPreferences accountStore;
    private Context context;

    /**
     * Parser and display format work as a pair: a value in yyyy-MM-dd HH:mm:ss form is parsed and
     * shown as year, month and day, each followed by its Japanese unit character.
     */
    private final SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
            Locale.JAPAN);
    private final SimpleDateFormat displayDateFormat = new SimpleDateFormat("yyyy年MM月dd日",
            Locale.JAPAN);

    private final char[] underscoreChars = new char[]{'_'};

    /**
     * A vertical list with a divider between rows. The fragment is passed as both listeners, so
     * onSelect opens an article and onToggle updates its clip.
     */
    private void setupArticleList() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());


        articleAdapter = new RelatedArticleListItemAdapter(getActivity(), this, this);
        relatedArticleList.setLayoutManager(layoutManager);

        relatedArticleList.addItemDecoration(new DividerItemDecoration(getActivity(), layoutManager.getOrientation()));
        relatedArticleList.setAdapter(articleAdapter);
        relatedArticleList.setNestedScrollingEnabled(false);
    }

    /**
     * A three-column grid spaced by the shared decoration margin. The fragment is the adapter's
     * listener, and its onRemove opens the chosen post.
     */
    private void setupInstagramList() {
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);

        instagramAdapter = new RelatedInstagramListItemAdapter(getActivity(), this);
        relatedInstagramList.setLayoutManager(layoutManager);

        int padding = getActivity().getResources()
                .getDimensionPixelSize(R.dimen.instagram_list_item_decoration_margin);

        relatedInstagramList.addItemDecoration(new ArticleSpacingDecoration(padding));

        relatedInstagramList.setAdapter(instagramAdapter);
        relatedInstagramList.setNestedScrollingEnabled(false);
    }

    /**
     * Uses the same grid and spacing as the post list. The fragment is passed twice: as
     * ChangeListener it opens an item, and as StateListener it updates the item's clip.
     */
    private void setupItemList() {
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);

        itemAdapter = new RelatedItemListItemAdapter(getActivity(), this, this);
        relatedItemList.setLayoutManager(layoutManager);

        int padding = getActivity().getResources()
                .getDimensionPixelSize(R.dimen.instagram_list_item_decoration_margin);

        relatedItemList.addItemDecoration(new ArticleSpacingDecoration(padding));

        relatedItemList.setAdapter(itemAdapter);
        relatedItemList.setNestedScrollingEnabled(false);
    }

    /**
     * The argument keys must match the reads in onCreate, or the id and category arrive as null.
     */
    public static InstagramFragment newInstance(String instagramId, String instagramCategory) {
        InstagramFragment fragment = new InstagramFragment();

        Bundle args = new Bundle();
        args.putString("instagramId", instagramId);
        args.putString("instagramCategory", instagramCategory);


        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pinning the intent to the Instagram app's package makes startActivity throw
     * ActivityNotFoundException when that app is absent; the catch then opens the profile as a web
     * page instead.
     */
    private void openInstagramProfile(String userName) {
        Uri uri = Uri.parse("instagram://user?username=" + userName);
        Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);

        appIntent.setPackage("com.instagram.android");

        try {
            startActivity(appIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/" + userName)));
        }
    }

    /**
     * Called by the presenter once the post loads; it fills every header view from the post.
     */
    @Override
    public void showInstagramDetail(Instagram instagram) {
        this.instagram = instagram;
        imageSliderView.setImages(instagram.getImages());

        // The icon and its fallback share these options: a placeholder while loading, the same
        // drawable on error, and a circle crop. A null or empty icon URL loads the drawable
        // directly, so it is still cropped round.
        RequestOptions options = new RequestOptions();
        options
                .placeholder(R.drawable.noimg_thumb)
                .error(R.drawable.noimg_thumb)
                .circleCrop();
        if (!TextUtils.isEmpty(this.instagram.getProfile_icon())) {
            Glide.with(context)
                    .load(this.instagram.getProfile_icon())
                    .apply(options)
                    .into(profileIcon);
        } else {
            Glide.with(context)
                    .load(R.drawable.noimg_thumb)
                    .apply(options)
                    .into(profileIcon);
        }


        userName.setText(this.instagram.getUser_name());
        // Location shows only when it has a non-empty name; otherwise the view keeps the
        // visibility it already has.
        if (this.instagram.getLocation() != null &&
                !TextUtils.isEmpty(this.instagram.getLocation().getName())) {
            location.setText(this.instagram.getLocation().getName());
            location.setVisibility(View.VISIBLE);
        }

        // String.format throws if the placeholder in instagram_list_liked does not match the type
        // getLiked returns.
        String likedString = String.format(
                context.getResources().getString(R.string.instagram_list_liked),
                this.instagram.getLiked());

        likedText.setText(likedString);
        instagramText.setText(this.instagram.getText());
        // A null date leaves the date view unchanged; an unparsable one is logged and also leaves
        // it unchanged.
        if (this.instagram.getDisplaydate() != null) {
            try {
                Date displayDateFormatted =
                        dateParser.parse(this.instagram.getDisplaydate());

                String displayString = displayDateFormat.format(displayDateFormatted);

                displayDate.setText(displayString);

            } catch (ParseException e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public void showArticleClipCodes(List<String> newscodes) {
        // The adapter is created in onCreateView, so clip codes that arrive before then are
        // dropped.
        if (articleAdapter == null) {
            return;
        }

        articleAdapter.addClippedNewscodes(newscodes);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A tapped #tag opens the search results for that tag.
     */
    @Override
    public void onSuccessResult(String tag) {
        startActivity(SearchResultActivity.createIntent(getActivity(), tag));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRemove(InstagramListItem item) {
        // Opens the chosen related post in a new InstagramActivity; a null category is sent as
        // all.
        String category = item.getCategory() != null ? item.getCategory() : "all";
        startActivity(InstagramActivity.createIntent(getActivity(), item.getId(), category));
    }

    @Override
    public void onChange(Timeline item) {
        startActivity(ItemActivity.createIntent(getActivity(), item.getId()));
    }

    @Override
    public void onSelect(ArticleListItem item) {
        startActivity(ArticleActivity.newIntent(getActivity(), item.getNewscode()));
    }

    @Override
    public void onToggle(ArticleListItem item, boolean newIsChecked) {
        // Sends the article's new clip state under the news type, keyed by its news code; the user
        // value is read from getKtsText on each call.
        String userId = accountStore.getKtsText();
        presenter.updateClip(userId, "news", item.getNewscode(), newIsChecked);
    }

    @Override
    public void onStateChange(Timeline item, boolean newIsChecked) {
        String userId = accountStore.getKtsText();
        // Works like onToggle for an item: it is sent under the item type with its id as a string,
        // and a null id throws on toString.
        presenter.updateClip(userId, "item", item.getId().toString(), newIsChecked);
    }

    @Override
    public void showRelatedInstagram(String caption, List<InstagramListItem> items) {
        // The container is shown first; the title and items are filled only when the adapter
        // exists and the fragment is still attached to an activity.
        relatedInstagramContainer.setVisibility(View.VISIBLE);
        androidx.fragment.app.FragmentActivity activity = getActivity();

        if (instagramAdapter == null || activity == null) {
            return;
        }

        relatedInstagramListTitle.setText(caption);
        instagramAdapter.setItems(items);

    }

    @Override
    public void onErrorResult(String userId) {
        // Goes through the same app-then-web path as a profile tap.
        openInstagramProfile(userId);
    }

    @Override
    public void onNoData() {
    }

    @Override
    public void showRelatedArticles(List<ArticleListItem> items) {
        relatedArticleContainer.setVisibility(View.VISIBLE);
        androidx.fragment.app.FragmentActivity activity = getActivity();

        if (articleAdapter == null || activity == null) {
            return;
        }

        // Every article's news code is collected so that one request fetches clip state for the
        // whole list; the answer returns through showArticleClipCodes.
        List<String> newsCodes = new ArrayList<>();
        for (ArticleListItem item : items) {
            newsCodes.add(item.getNewscode());
        }
        articleAdapter.setItems(items);
        presenter.loadClipInfoList(this.accountStore.getKtsText(), "news", newsCodes);

    }

    /**
     * The detail load uses the id and category read in onCreate.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the views and adapters that the presenter's callbacks
        // use already exist.
        presenter.loadInstagramDetail(instagramId, instagramCategory);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        instagramId = getArguments().getString("instagramId");
        instagramCategory = getArguments().getString("instagramCategory");

        // The presenter gets this fragment as its view, along with the API, clip and connectivity
        // helpers.
        presenter = new InstagramListPresenterImpl(
                this,
                ApiClient.getInstance(),
                new ClipService(),
                ConnectivityChecker.getInstance()
        );

        accountStore = AppPreferences.getInstance(getActivity());
        // Kept for the Glide loads and string lookups in showInstagramDetail.
        context = getContext();
    }

    @Override
    public void showRelatedItems(String caption, List<Timeline> items) {
        // This mirrors showRelatedArticles for items. Ids are turned into strings, clip state is
        // requested under the item type, and the answer returns through showItemClipCodes. A null
        // id in any item throws while the ids are collected.
        relatedItemContainer.setVisibility(View.VISIBLE);
        androidx.fragment.app.FragmentActivity activity = getActivity();

        if (itemAdapter == null || activity == null) {
            return;
        }

        List<String> itemIds = new ArrayList<>();
        for (Timeline item : items) {
            itemIds.add(item.getId().toString());
        }

        relatedItemListTitle.setText(caption);
        itemAdapter.setItems(items);
        presenter.loadClipInfoList(this.accountStore.getKtsText(), "item", itemIds);
    }




    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.fragment_instagram, container, false);

        // Binding has to come before the helper and list setup, because both use the bound views.
        unbinder = ButterKnife.bind(this, view);

        // The fragment is the helper's result listener, and the helper is attached to the post
        // text.
        hashTagHelper = HashTagHelper.HashTagFactory.create(getResources().getColor(R.color.hash_tag), this,
                underscoreChars);
        hashTagHelper.attachTo(instagramText);

        setupArticleList();
        setupItemList();
        setupInstagramList();

        return view;
    }

    /**
     * Opens the post's location by id in the Instagram app, or on the web location page when the
     * app is absent; it does nothing if the post has no location.
     */
    @OnClick(R.id.instagram_location)
    void onLocationClick() {
        if (instagram.getLocation() != null) {
            String locationId = instagram.getLocation().getId();

            Uri uri = Uri.parse("instagram://location?id=" + locationId);
            Intent appIntent = new Intent(Intent.ACTION_VIEW, uri);

            appIntent.setPackage("com.instagram.android");

            try {
                startActivity(appIntent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/explore/locations/" + locationId)));
            }
        }

    }

    @Override
    public void showItemClipCodes(List<String> ids) {
        if (itemAdapter == null) {
            return;
        }

        // Counterpart of showArticleClipCodes for the item grid.
        itemAdapter.addCheckedIds(ids);
    }

    @OnClick(R.id.instagram_profile_container)
    void onProfileClick() {
        // Ignored until a post has loaded, because the user name comes from it.
        if (instagram != null) {
            openInstagramProfile(instagram.getUser_name());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field and detaches both click listeners; a second unbind throws,
        // so it must run once for each onCreateView.
        unbinder.unbind();
    }
}
