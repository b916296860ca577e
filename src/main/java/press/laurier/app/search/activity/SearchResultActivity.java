/*
 * Screen that shows results for one query. createIntent stores the query in an extra, and onCreate
 * reads it back to build the SearchResultFragment and to set the title. Twitter login results that
 * arrive at this activity are reposted on the default EventBus as TwitterLoginEvent, so
 * subscribers elsewhere can finish that login.
 */
package press.laurier.app.search.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import org.greenrobot.eventbus.EventBus;

import press.laurier.app.R;
import press.laurier.app.application.base.BaseActivity;
import press.laurier.app.member.model.TwitterLoginEvent;
import press.laurier.app.search.fragment.SearchResultFragment;

public class SearchResultActivity extends BaseActivity {
    private static final String EXTRA_SEARCH_QUERY = "EXTRA_SEARCH_QUERY";

    public static Intent createIntent(Context context, String query) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra(EXTRA_SEARCH_QUERY, query);

        return intent;
    }

    private void addResultFragment() {
        // This is null if the intent was not built by createIntent; the value is passed to the
        // fragment as read.
        String searchQuery = getIntent().getStringExtra(EXTRA_SEARCH_QUERY);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.search_result_container, SearchResultFragment.newInstance(searchQuery));
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forward the Twitter login result to event subscribers
        if (requestCode == new TwitterAuthClient().getRequestCode()) {
            // Only the Twitter request code is matched; any other result stops after the
            // superclass call.
            TwitterLoginEvent event = new TwitterLoginEvent(requestCode, resultCode, data);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_result);

        // The fragment is added only on a fresh start; after recreation the restored fragment is
        // kept.
        if (savedInstanceState == null) {
            addResultFragment();
        }

        initActionBar();

        // The query also serves as the screen title.
        String title = getIntent().getStringExtra(EXTRA_SEARCH_QUERY);
        setTitle(title);
    }
}
