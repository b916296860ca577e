/*
 * Drives a clip timeline screen. loadTimeline fetches one timeline by code after a connectivity
 * check; on success it shows the timeline and then chains a request for page 1 of related items of
 * kind "all" for the same code, so related items load only after the timeline did. setBookmark
 * adds or removes a clip through the clip service, and loadClipCodes fetches page 1 of clip
 * information for a list of unique codes and shows which are clipped. All requests are
 * asynchronous Retrofit calls.
 */
package app.clip.presenter;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.api.NetworkChecker;
import app.clip.service.ClipService;
import app.clip.view.ClipListView;
import app.clip.view.TimelineView;

import press.laurier.app.clip.model.ClipInformationList;
import press.laurier.app.instagram.model.RelatedItem;
import press.laurier.app.instagram.model.Timeline;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class ClipListPresenter2 implements ClipListView {
    private final TimelineView clipListView;
    private final ApiService clipApi;
    private final ClipService clipRepository;
    private final NetworkChecker networkChecker;

    public ClipListPresenter2(TimelineView clipView, ApiService clipApi, ClipService clipRepository, NetworkChecker networkChecker) {
        this.clipListView = clipView;
        this.clipApi = clipApi;
        this.clipRepository = clipRepository;
        this.networkChecker = networkChecker;
    }

    private void fetchTimeline(String code) {
        // Every path below, whether offline, response or failure, calls hideLoading to close this.
        clipListView.showLoading();

        if (!networkChecker.isConnected()) {
            clipListView.hideLoading();
            clipListView.onNoNetworkError();
            return;
        }

        Call<Timeline> timelineApi = clipApi.getTimeline(code);

        timelineApi.enqueue(new Callback<Timeline>() {
            @Override
            public void onResponse(Call<Timeline> call, Response<Timeline> response) {
                clipListView.hideLoading();

                if (!response.isSuccessful()) {
                    clipListView.onLoadError();
                    return;
                }
                // A successful but empty body stops here: loading is already hidden, no error is
                // shown and related items are not requested.
                if (response.body() == null) return;

                clipListView.showTimeline(response.body());

                // Related items are requested only after the timeline is shown, using the same
                // code as the current unique code.
                loadRelatedItems(1, "all", code);
            }

            @Override
            public void onFailure(Call<Timeline> call, Throwable t) {
                Timber.e(t);
                clipListView.hideLoading();
                clipListView.onLoadError();
            }
        });
    }

    /**
     * Errors here are only logged, so the timeline stays on screen without a related section.
     */
    private void loadRelatedItems(int page, String clipKind, String currentUniquecode) {
        Call<RelatedItem> relatedItemApi = clipApi.getRelatedItemDetail(page, clipKind, currentUniquecode);
        relatedItemApi.enqueue(new Callback<RelatedItem>() {
            @Override
            public void onResponse(Call<RelatedItem> call, Response<RelatedItem> response) {
                if (!response.isSuccessful()) return;

                // A null body becomes an empty list so the emptiness check below ends the
                // callback.
                List<Timeline> timelines = response.body() != null ? response.body().getContents() : new ArrayList<>();
                if (timelines.isEmpty()) return;

                // Only a non-empty contents list reaches the view, together with the caption from
                // the same body.
                clipListView.showRelatedItems(response.body().getCaption(), timelines);
            }

            @Override
            public void onFailure(Call<RelatedItem> call, Throwable t) {
                Timber.e(t);
            }
        });
    }

    @Override
    public void loadTimeline(String instagramCode) {
        fetchTimeline(instagramCode);
    }

    @Override
    public void setBookmark(String siteNo, String siteId, String nlabel, boolean isBookmarked) {
        // True adds the clip and false deletes it; the boolean is primitive, so there is no null
        // case.
        if (isBookmarked) {
            clipRepository.addClip(siteNo, siteId, nlabel);
        } else {
            clipRepository.deleteClip(siteNo, siteId, nlabel);
        }
    }

    @Override
    public void loadClipCodes(String sessionId, String newscode, List<String> uniquecodes) {
        // Always requests page 1; later pages of clip information are not fetched here.
        Call<ClipInformationList> clipInfoListApi = clipApi.getClipInformations(sessionId, newscode, uniquecodes, 1);
        clipInfoListApi.enqueue(new Callback<ClipInformationList>() {
            @Override
            public void onResponse(Call<ClipInformationList> call, Response<ClipInformationList> response) {
                // A non-success response or an empty body is only logged; the view keeps its current clip codes.
                if (!response.isSuccessful() || response.body() == null) {
                    // The view keeps its current clip codes when the response is not successful or
                    // has no body.
                    Timber.w("API clipInfoList is failed.");
                    return;
                }

                List<String> clipCodes = response.body().getClipUniquecodeList();

                clipListView.showClipCodes(clipCodes);
            }

            @Override
            public void onFailure(Call<ClipInformationList> call, Throwable t) {
                Timber.e(t);
            }
        });
    }
}
