/*
 * Shows one Instagram item in a fragment under a toolbar, with a checkable button for its clip
 * state. createIntent stores the item id and category as extras. onCreate reads them along with
 * the account id from preferences, then asks the presenter for the current clip status, which
 * comes back through showClipStatus. Tapping the button reads its checked state and sends it with
 * the item id to the presenter's toggleClip. The content fragment is added only on a fresh start.
 */
package press.laurier.app.instagram.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.clip.service.ClipService;
import app.core.data.network.api.ApiClient;
import app.instagram.contract.ClipStatusView;
import app.instagram.contract.InstagramClipPresenter;
import app.instagram.presenter.InstagramClipPresenterImpl;
import app.prefs.AppPreferences;
import press.laurier.app.R;
import press.laurier.app.article.customview.CheckableFloatingActionButton;
import press.laurier.app.instagram.fragment.InstagramFragment;

public class InstagramActivity extends AppCompatActivity implements
        ClipStatusView {

    private static final String EXTRA_INSTAGRAM_ID = "EXTRA_INSTAGRAM_ID";
    private static final String EXTRA_INSTAGRAM_CATEGORY = "EXTRA_INSTAGRAM_CATEGORY";

    @BindView(R.id.instagram_toolbar)
    Toolbar toolbar;
    @BindView(R.id.instagram_clip)
    CheckableFloatingActionButton instagramClip;

    private String instagramId;
    private String category;
    /**
     * The account id is read from AppPreferences in onCreate and passed to every presenter call.
     */
    private String accountId;

    private Unbinder unbinder;

    private InstagramClipPresenter presenter;

    public static Intent createIntent(Context context, int reelId, String category) {
        Intent intent = new Intent(context, InstagramActivity.class);
        // The int id is stored as a string, so 42 becomes "42". onCreate reads it with
        // getStringExtra.
        intent.putExtra(EXTRA_INSTAGRAM_ID, "" + reelId);
        intent.putExtra(EXTRA_INSTAGRAM_CATEGORY, category);

        return intent;
    }

    private void onClipClicked(View view) {
        this.updateClip(this.instagramClip);
    }

    private void updateClip(CheckableFloatingActionButton clip) {
        // Whatever checked state the button reports at the time of the tap is sent to the
        // presenter as isClipped.
        boolean isClipped = clip.isChecked();
        this.setClipState(isClipped, this.accountId);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The title is hidden, so the toolbar shows only the up arrow.
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void showFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The fragment receives the same id and category strings that were read from the intent.
        fragmentTransaction.add(R.id.instagram_container,
                InstagramFragment.newInstance(this.instagramId, this.category));
        fragmentTransaction.commit();
    }
    @Override
    public void showClipStatus(Boolean isClipped) {
        this.instagramClip.setChecked(isClipped);
    }

    public void setClipState(Boolean isClipped, String accountId) {
        // The content type is always "instagram", which matches the type used in loadClipStatus.
        this.presenter.toggleClip(accountId, "instagram", this.instagramId,
                isClipped);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_instagram_detail);

        // Binding happens right after setContentView, so toolbar and instagramClip exist before
        // setupToolbar and the click listener use them.
        unbinder = ButterKnife.bind(this);

        setupToolbar();

        this.accountId = AppPreferences.getInstance(this).getKtsText();
        this.instagramId = getIntent().getStringExtra(EXTRA_INSTAGRAM_ID);
        this.category = getIntent().getStringExtra(EXTRA_INSTAGRAM_CATEGORY);

        presenter = new InstagramClipPresenterImpl(this, ApiClient.getInstance(),
                new ClipService());
        // This runs before the fragment is shown and before the click listener is set. It asks for
        // the saved clip state so the button can start out matching it.
        presenter.loadClipStatus(this.accountId, "instagram", this.instagramId);

        // On recreation the FragmentManager restores the fragment it already has, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            showFragment();
        }

        instagramClip.setOnClickListener(view -> onClipClicked(view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes this screen. The item is still passed on to super afterward.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
