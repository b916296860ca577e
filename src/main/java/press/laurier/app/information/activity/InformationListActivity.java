/*
 * Hosts InformationListFragment in information_container and adds it only on first creation,
 * because the fragment manager restores it after the activity is recreated and adding it again
 * would create a duplicate. The inherited initActionBar sets up the action bar.
 */
package press.laurier.app.information.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import press.laurier.app.R;
import press.laurier.app.application.base.BaseActivity;
import press.laurier.app.information.fragment.InformationListFragment;

public class InformationListActivity extends BaseActivity {

    private void addListFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.information_container,
                InformationListFragment.newInstance());
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infomation_list);

        if (savedInstanceState == null) {
            addListFragment();
        }

        initActionBar();
    }
}
