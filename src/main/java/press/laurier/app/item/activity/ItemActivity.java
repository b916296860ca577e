/*
 * Shows the detail screen for one item. onCreate binds the views, reads the user code from
 * preferences and the item id from the launching intent, asks a ClipInfoPresenter for the item's
 * clip state, and places an ItemFragment that loads and shows the item. The presenter answers
 * through showUserClipState, which sets the clip button. Tapping that button sends its checked
 * state back through saveClipState as a bookmark of kind "item". The check button opens the URL of
 * the timeline the fragment has loaded, and up navigation finishes the activity.
 */
package press.laurier.app.item.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.clip.presenter.ClipInfoPresenter;
import app.clip.view.ClipInfoView;
import app.clip.view.ClipStateView;
import app.clip.service.ClipService;
import app.core.data.network.api.ApiClient;
import app.prefs.AppPreferences;
import press.laurier.app.R;
import press.laurier.app.article.customview.CheckableFloatingActionButton;
import press.laurier.app.item.fragment.ItemFragment;

public class ItemActivity extends AppCompatActivity implements ClipStateView {

    /**
     * Key of the extra that carries the item id as a String; createIntent writes it and onCreate
     * reads it.
     */
    private static final String EXTRA_ITEM_ID = "EXTRA_ITEM_ID";

    @BindView(R.id.item_toolbar)
    Toolbar toolbar;
    @BindView(R.id.item_clip)
    CheckableFloatingActionButton itemClip;

    private ClipInfoView presenter;
    private Unbinder unbinder;
    private ItemFragment itemFragment;

    private String itemId;
    private String userId;

    /**
     * The numeric id is turned into its decimal string, so 42 becomes "42", because the id is kept
     * and sent to the presenter as a String.
     */
    public static Intent createIntent(Context context, int id) {
        Intent intent = new Intent(context, ItemActivity.class);
        intent.putExtra(EXTRA_ITEM_ID, "" + id);

        return intent;
    }

    private void onClipButtonClick(View v) {
        toggleClip(itemClip);
    }

    /**
     * Sends the button's current checked state, not its inverse, as the new bookmark value for the
     * current user.
     */
    private void toggleClip(CheckableFloatingActionButton clip) {
        saveClipState(clip.isChecked(), userId);
    }

    /**
     * The title is hidden and the up arrow shown; the up press is handled in
     * onOptionsItemSelected, which finishes the activity.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void addItemFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The reference is kept so onClickCheck can read the timeline the fragment has loaded.
        itemFragment = ItemFragment.newInstance(itemId);
        transaction.add(R.id.item_container, itemFragment);
        transaction.commit();
    }

    @Override
    public void showUserClipState(Boolean found) {
        // A response that arrives after onDestroy finds itemClip unbound and is dropped.
        if (isDestroyed()) return;
        itemClip.setChecked(found);
    }

    /**
     * Every bookmark request from this screen uses the kind "item" and this activity's itemId;
     * only the user code and the flag vary.
     */
    public void saveClipState(Boolean clip, String userCode) {
        presenter.setBookmark(userCode, "item", itemId, clip);
    }

    @OnClick(R.id.item_check_button)
    public void onClickCheck() {
        // Until the fragment has shown a timeline that has a URL, a tap does nothing, so no intent
        // is started without a target.
        if (itemFragment == null || itemFragment.getTimeline() == null || itemFragment.getTimeline().getUrl() == null) {
            return;
        }

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(itemFragment.getTimeline().getUrl())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_detail);
        // Binding must come before setupToolbar and before the listener set at the end, since both
        // use bound fields.
        unbinder = ButterKnife.bind(this);
        setupToolbar();

        userId = AppPreferences.getInstance(this).getKtsText();
        itemId = getIntent().getStringExtra(EXTRA_ITEM_ID);

        // The presenter is created before the first load; its answer arrives at showUserClipState.
        presenter = new ClipInfoPresenter(this, ApiClient.getInstance(), new ClipService());
        presenter.loadClipInfo(userId, "item", itemId);

        // On recreation the fragment manager restores the earlier fragment, which the check button
        // then reads, so adding here again would put a second one in the container.
        if (savedInstanceState == null) {
            addItemFragment();
        } else {
            itemFragment = (ItemFragment) getSupportFragmentManager().findFragmentById(R.id.item_container);
        }

        itemClip.setOnClickListener(v -> onClipButtonClick(v));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, toolbar and itemClip are null, which is why showUserClipState checks
        // isDestroyed first.
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The activity is finished on up, but the result still comes from the superclass.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
