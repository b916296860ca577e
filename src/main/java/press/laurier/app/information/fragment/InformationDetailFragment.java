/*
 * Shows the HTML body of one information notice in a WebView. newInstance stores the notice id in
 * the fragment arguments, and onCreate reads it back and builds the presenter. onCreateView binds
 * the WebView. onActivityCreated then asks the presenter to load the notice, and the presenter
 * answers through showInformationDetail. Links the user taps in the page either stay in the
 * WebView or go to a custom tab, depending on UriParser.
 */
package press.laurier.app.information.fragment;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.core.data.network.api.ApiClient;
import app.api.ConnectivityChecker;
import app.deeplink.UriParser;
import app.information.contract.InformationDetailPresenter;
import app.information.contract.InformationDetailView;
import app.information.presenter.InformationDetailPresenterImpl;
import app.share.CustomTabLauncher;
import press.laurier.app.R;
import press.laurier.app.application.login.BaseFragment;
import press.laurier.app.information.model.InformationItem;

public class InformationDetailFragment extends BaseFragment implements
        InformationDetailView {

    @BindView(R.id.information_detail_view)
    WebView mInformationDetailView;

    private InformationDetailPresenter presenter;
    private String noticeId;
    private Unbinder unbinder;

    // Links recognized by the parser are opened outside the WebView.
    private WebViewClient createWebViewClient() {

        // Two overrides cover both WebView callback versions: the request-based one on Lollipop
        // and later, and the string-based one on older releases. They apply the same rule in both
        // cases.
        final WebViewClient webViewClient = new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (UriParser.getInstance().isNetworkUrl(request.getUrl())) {
                    CustomTabLauncher.create().openCustomTab(getActivity(), request.getUrl());
                    // Returning true tells the WebView not to load the URL itself, because the
                    // custom tab has taken it.
                    return true;
                }

                // For any URL the parser does not report as a network URL, the default
                // WebViewClient behaviour decides.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (UriParser.getInstance().isNetworkUrl(Uri.parse(url))) {
                    CustomTabLauncher.create().openCustomTab(getActivity(), Uri.parse(url));
                    return true;
                }

                return super.shouldOverrideUrlLoading(view,url);
            }
        };

        return webViewClient;

    }


    public static InformationDetailFragment newInstance(String noticeId) {
        InformationDetailFragment article = new InformationDetailFragment();

        Bundle args = new Bundle();
        // The id travels in the arguments Bundle under the key "noticeId". onCreate reads that
        // same key, so the two must stay in step.
        args.putString("noticeId", noticeId);
        article.setArguments(args);

        return article;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loading starts only here, after onCreateView has bound the WebView, so the presenter's
        // answer has a view to draw into.
        this.presenter.loadInformationDetail(this.noticeId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This relies on the fragment being built through newInstance. Without arguments,
        // getArguments() returns null and this line throws.
        this.noticeId = getArguments().getString("noticeId");
        presenter = new InformationDetailPresenterImpl(this,
                ApiClient.getInstance(), ConnectivityChecker.getInstance());
    }

    /**
     * A notice is a single item, so there is no empty state to show.
     */
    @Override
    public void onNoData() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_information_detail, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the WebView field once the view hierarchy is torn down. After this point,
        // mInformationDetailView is null until onCreateView binds it again.
        unbinder.unbind();
    }


    @Override
    public void showInformationDetail(InformationItem informationItem) {
        // The client is set before the HTML loads, so links in the page go through the custom-tab
        // rule from the start.
        mInformationDetailView.setWebViewClient(createWebViewClient());
        mInformationDetailView.getSettings().setJavaScriptEnabled(true);
        // With a null base URL, WebView treats the page as about:blank. The HTML is read as UTF-8
        // text/html, and no history URL is set.
        mInformationDetailView.loadDataWithBaseURL(null, informationItem.getHtml(), "text/html",
                "utf8",null);

    }

}
