/*
 * Screen that hosts a SearchInputFragment in its container and hides the action bar title.
 * onCreate sets the layout first, adds the fragment only on a fresh start, and then configures the
 * action bar.
 */
package press.laurier.app.search.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import press.laurier.app.R;
import press.laurier.app.application.base.BaseActivity;
import press.laurier.app.search.fragment.SearchInputFragment;

public class SearchInputActivity extends BaseActivity {
    private void addInputFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.search_input_container, SearchInputFragment.newInstance());
        transaction.commit();
    }

    @Override
    protected void initActionBar() {
        super.initActionBar();
        // getSupportActionBar returns null when the theme gives the activity no action bar, hence
        // the check.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_input);

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            addInputFragment();
        }

        initActionBar();
    }
}
