package press.laurier.app.fortune.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.deeplink.UriParser;
import press.laurier.app.R;
import press.laurier.app.application.base.BaseActivity;
import press.laurier.app.fortune.fragment.FortuneDetailFragment;

public class FortuneDetailActivity extends BaseActivity {

    public static Intent createIntent(Context context, String constellationId) {
        Intent intent = new Intent(context, FortuneDetailActivity.class);
        // This key must match the one read in getConstellationCode.
        intent.putExtra("EXTRA_CONSTELLATION", constellationId);
        return intent;
    }

    /**
     * Attempts to get the constellation id from the start intent extra or its data URI
     */
    private String getConstellationCode() {
        // First try to get a constellation id from start intent
        String constellationId = getIntent().getStringExtra("EXTRA_CONSTELLATION");
        // An empty extra counts as missing and falls through to the data URI.
        if (!TextUtils.isEmpty(constellationId)) {
            return constellationId;
        }
        // Next, try to get a constellation id from the intent's data URI
        Uri uri = getIntent().getData();
        String id = UriParser.getInstance().parseFortuneId(uri);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // No constellation id in start intent nor data URI
        return null;
    }

    private void showFortuneDetailFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // getConstellationCode may return null, and that null is passed on to newInstance.
        Fragment fragment = FortuneDetailFragment.newInstance(getConstellationCode());
        transaction.add(R.id.fortune_detail_container, fragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the fragment step, which targets a container id from this
        // layout.
        setContentView(R.layout.activity_fortune_detail);
        // Runs only on a fresh start. After recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            showFortuneDetailFragment();
        }
        // Runs on every creation, restored or not.
        initActionBar();
    }
}
