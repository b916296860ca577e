/*
 * Hosts a TagArticleListFragment for one tag string passed in the launching intent, and the same
 * tag becomes the screen title. Callers build the intent with createIntent. onCreate adds the
 * fragment only on a fresh start, and onActivityResult relays results carrying the Twitter login
 * request code to the default EventBus.
 */
package press.laurier.app.tag.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import org.greenrobot.eventbus.EventBus;

import press.laurier.app.R;
import press.laurier.app.application.base.BaseActivity;
import press.laurier.app.member.model.TwitterLoginEvent;
import press.laurier.app.tag.fragment.TagArticleListFragment;

public class TagArticleListActivity extends BaseActivity {

  /**
   * Key shared by createIntent and both reads in this class.
   */
  private static final String EXTRA_ARTICLE_TAG = "EXTRA_ARTICLE_TAG";

  public static Intent createIntent(Context context, String tag) {
    Intent intent = new Intent(context, TagArticleListActivity.class);
    intent.putExtra(EXTRA_ARTICLE_TAG, tag);
    return intent;
  }

  private void addArticleListFragment() {
    // Null if the intent was not built by createIntent; a null is passed to the fragment
    // unchanged.
    String tag = getIntent().getStringExtra(EXTRA_ARTICLE_TAG);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.tag_article_list_container, TagArticleListFragment.newInstance(tag));
    // commit schedules the transaction, so the fragment is attached after this method returns.
    transaction.commit();
  }

  // Forwards the Twitter login result to subscribers on the event bus.
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A new TwitterAuthClient is built just to read its request code; other request codes get only
    // the superclass handling.
    if (requestCode == new TwitterAuthClient().getRequestCode()) {
      EventBus.getDefault().post(new TwitterLoginEvent(requestCode, resultCode, data));
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tag_article_list);

    // On recreation the fragment manager restores the fragment added earlier, so adding it again
    // would put a second list in the container.
    if (savedInstanceState == null) {
      addArticleListFragment();
    }

    initActionBar();
    setTitle(getIntent().getStringExtra(EXTRA_ARTICLE_TAG));
  }

}
