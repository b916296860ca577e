/*
 * Hosts InformationDetailFragment for one notice, whose id arrives in the EXTRA_NOTICE_ID extra
 * that newIntent writes.
 */
package press.laurier.app.information.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import press.laurier.app.R;
import press.laurier.app.application.base.BaseActivity;
import press.laurier.app.information.fragment.InformationDetailFragment;

public class InformationDetailActivity extends BaseActivity {
    public static Intent newIntent(Context context, String uniqueId) {
        Intent intent = new Intent(context, InformationDetailActivity.class);
        intent.putExtra("EXTRA_NOTICE_ID", uniqueId);
        return intent;
    }

    private void addDetailFragment() {
        Intent intent = getIntent();
        // The id is read back under the same key newIntent used; if the extra is missing this
        // gives null, which is passed on unchanged.
        String uniqueId = intent.getStringExtra("EXTRA_NOTICE_ID");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.information_detail_container,
                InformationDetailFragment.newInstance(uniqueId));
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_information_detail);
        // After the activity is recreated, the fragment manager restores the fragment by itself,
        // so adding it again would put a second copy in the container.
        if (savedInstanceState == null) {
            addDetailFragment();
        }

        initActionBar();
    }
}
