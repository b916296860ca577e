/*
 * Shows the list of information notices and opens the detail screen for the one the user taps.
 * onCreate builds the presenter. onCreateView binds the RecyclerView and attaches a fresh adapter,
 * and onActivityCreated calls presenter.prepare(). The presenter pushes data back through
 * showInformationList. A tap reaches onSelect through the adapter, goes to the presenter with the
 * notice id, and comes back as openInformationDetail, which starts the detail activity.
 */
package press.laurier.app.information.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import app.core.data.network.api.ApiClient;
import app.api.ConnectivityChecker;
import app.information.contract.InformationListPresenter;
import app.information.contract.InformationListView;
import app.information.presenter.InformationListPresenterImpl;
import press.laurier.app.R;
import press.laurier.app.application.callback.SelectionListener;
import press.laurier.app.application.login.BaseFragment;
import press.laurier.app.information.activity.InformationDetailActivity;
import press.laurier.app.information.adapter.InformationListItemAdapter;
import press.laurier.app.information.model.InformationListItem;

public class InformationListFragment extends BaseFragment implements
        InformationListView, SelectionListener<InformationListItem> {

    @BindView(R.id.information_list)
    RecyclerView mInformationList;

    private InformationListPresenter presenter;

    private InformationListItemAdapter adapter;
    private Unbinder unbinder;

    /**
     * This must run after ButterKnife.bind, since it uses mInformationList. The fragment passes
     * itself as the SelectionListener, which connects row taps to onSelect.
     */
    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
        this.adapter = new InformationListItemAdapter(getActivity(), this);

        mInformationList.setLayoutManager(layoutManager);
        // The dividers follow the layout manager's orientation, which for a default
        // LinearLayoutManager is vertical, so lines are drawn between rows.
        mInformationList.addItemDecoration(
                new DividerItemDecoration(this.getActivity(), layoutManager.getOrientation()));
        mInformationList.setAdapter(adapter);
    }

    public static InformationListFragment newInstance() {
        InformationListFragment article = new InformationListFragment();
        return article;
    }

    @Override
    public void showInformationList(List<InformationListItem> informationListItems) {
        // The adapter copies the list, so the presenter's list can change later without affecting
        // the rows shown.
        adapter.setItems(informationListItems);
    }

    @Override
    public void onSelect(InformationListItem information) {
        // Only the notice id is passed on. The presenter decides whether to call
        // openInformationDetail.
        presenter.onInformationSelected(information.getNoticeId());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the adapter already exists when the presenter delivers
        // the list.
        this.presenter.prepare();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new InformationListPresenterImpl(this,
                ApiClient.getInstance(), ConnectivityChecker.getInstance());
    }

    @Override
    public void openInformationDetail(String noticeId) {
        Intent detailIntent = InformationDetailActivity.newIntent(this.getActivity(), noticeId);
        startActivity(detailIntent);
    }

    /**
     * An empty list leaves the screen blank; the presenter does not report it.
     */
    @Override
    public void onNoData() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_information_list, container, false);

        unbinder = ButterKnife.bind(this, view);
        // A new adapter is built every time the view is recreated, so rows stay empty until
        // showInformationList is called again.
        setupList();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, mInformationList is null until the next onCreateView.
        unbinder.unbind();
    }
}
