/*
 * Shows the fortune for a constellation as HTML in a WebView and lets the user share it. onCreate
 * reads the constellation argument and builds the presenter, and onActivityCreated asks it to
 * load. showFortuneDetail, the FortuneDetailView method handed to the presenter, renders the page
 * and enables the share item. When AppPreferences holds no sign yet, onCreateView opens
 * DatePickerDialogFragment as a child fragment. A picked date is stored, turned into a sign and
 * loaded, while cancelling finishes the activity. fortuneDetail stays null until the first result
 * and controls whether sharing works.
 */
package press.laurier.app.fortune.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Calendar;

import press.laurier.app.R;
import press.laurier.app.application.login.BaseFragment;
import press.laurier.app.fortune.model.FortuneDetail;
import app.analytics.AnalyticsTracker;
import app.core.data.network.api.ApiClient;
import app.api.ConnectivityChecker;
import app.deeplink.UriParser;
import app.fortune.presenter.FortuneDetailPresenterImpl;
import app.fortune.view.FortuneCallback;
import app.fortune.view.FortuneDetailView;
import app.fortune.zodiac.ZodiacCalculator;
import app.prefs.AppPreferences;
import app.share.CustomTabLauncher;
import app.share.SnsShareHelper;

public class FortuneDetailFragment extends BaseFragment
        implements FortuneDetailView, DatePickerDialogFragment.DateSelectionListener {
    private FortuneCallback presenter;
    private Unbinder unbinder;
    private String constellation;
    private FortuneDetail fortuneDetail;
    private MenuItem shareItem;

    @BindView(R.id.fortune_detail_view)
    WebView mFortuneDetailView;

    // Matching links are opened outside the WebView
    private WebViewClient createWebViewClient() {
        WebViewClient client = new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from loading the URL itself; any other URL
                // falls back to the default handling.
                if (UriParser.getInstance().isNetworkUrl(request.getUrl())) {
                    CustomTabLauncher.create().openCustomTab(getActivity(), request.getUrl());
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, request);
            }

            // The string overload serves platform versions that do not call the request-based
            // overload above, and it applies the same rule.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (UriParser.getInstance().isNetworkUrl(Uri.parse(url))) {
                    CustomTabLauncher.create().openCustomTab(getActivity(), Uri.parse(url));
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        return client;
    }

    public static FortuneDetailFragment newInstance(String constellation) {
        FortuneDetailFragment fragment = new FortuneDetailFragment();
        Bundle args = new Bundle();
        // The constellation is passed in the arguments bundle, which onCreate reads back.
        args.putString("ARG_CONSTELLATION", constellation);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDateSelected(Calendar selected) {
        AppPreferences prefs = AppPreferences.getInstance(getActivity());
        // Year, zero-based month and day are stored here because DatePickerDialogFragment reads
        // the same three preferences to preset its picker the next time it opens.
        prefs.setBdnInt(selected.get(Calendar.YEAR));
        prefs.setNexInt(selected.get(Calendar.MONTH));
        prefs.setMn2Int(selected.get(Calendar.DAY_OF_MONTH));

        ZodiacCalculator calculator = ZodiacCalculator.create();
        String sign = calculator.getSign(selected);
        // Storing the sign means onCreateView skips the picker on later visits, because it only
        // opens the picker when this text is empty.
        prefs.setXexText(sign);

        constellation = sign;
        presenter.loadFortune(sign);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the constellation that onCreate took from the arguments; a date picked later in
        // the dialog starts another load with the computed sign.
        presenter.loadFortune(constellation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        constellation = getArguments().getString("ARG_CONSTELLATION");
        presenter = new FortuneDetailPresenterImpl(this,
                ApiClient.getInstance(),
                ConnectivityChecker.getInstance());
    }

    @Override
    public void showFortuneDetail(FortuneDetail detail) {
        // onDestroyView clears the binding, so a result that arrives after the view is gone is
        // ignored.
        if (mFortuneDetailView == null) {
            return;
        }

        fortuneDetail = detail;
        mFortuneDetailView.setWebViewClient(createWebViewClient());
        mFortuneDetailView.getSettings().setJavaScriptEnabled(true);
        // The HTML is loaded with a base URL so that relative links and resources resolve against
        // it; the client set above handles link clicks.
        mFortuneDetailView.loadDataWithBaseURL("https://magazine.example/",
                detail.getHtml(), "text/html", "utf8", null);

        // The menu may be created before or after the data arrives, so both this method and
        // onCreateOptionsMenu set the share item's enabled state.
        if (shareItem != null) {
            shareItem.setEnabled(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.article, menu);
        super.onCreateOptionsMenu(menu, inflater);

        // Sharing stays disabled until the detail has been loaded
        shareItem = menu.findItem(R.id.action_share);
        if (shareItem != null) {
            shareItem.setEnabled(fortuneDetail != null);
        }
    }

    @Override
    public void trackFortuneScreen() {
        FragmentActivity activity = getActivity();
        // Tracking is skipped when the fragment is no longer attached to an activity.
        if (activity != null) {
            AnalyticsTracker.getInstance(activity).trackScreen("\u661f\u5360\u3044", getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fortune_detail, container, false);
        unbinder = ButterKnife.bind(this, view);

        // This is needed for onCreateOptionsMenu to be called, which adds the share action.
        setHasOptionsMenu(true);
        // Ask for the birthday when no constellation has been stored yet
        AppPreferences prefs = AppPreferences.getInstance(getActivity());
        // An empty or absent constellation opens the picker, unless the child fragment manager has
        // restored one. It uses the child fragment manager so the picker's onAttach finds this
        // fragment as its listener.
        if (TextUtils.isEmpty(prefs.getXexText()) && getChildFragmentManager().findFragmentByTag("date_picker") == null) {
            DatePickerDialogFragment picker = DatePickerDialogFragment.newInstance();
            picker.show(getChildFragmentManager(), "date_picker");
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onCancelled() {
        // Cancelling the birthday picker closes the whole screen; the null check covers a fragment
        // that is already detached.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * The fortune is a single item, so there is no empty state to show.
     */
    @Override
    public void onNoData() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_share) {
            return super.onOptionsItemSelected(item);
        }

        // A tap before the detail has loaded is consumed without sharing, since the share text
        // needs the title and URL.
        if (fortuneDetail == null) {
            return true;
        }

        AnalyticsTracker.getInstance(getActivity()).trackFortuneShare();
        // The shared text is the title and the URL joined by one space.
        SnsShareHelper.getInstance().shareText(getActivity(),
                fortuneDetail.getShareTitle() + " " + fortuneDetail.getShareUrl());

        return true;
    }
}
