/*
 * Handles one article's clip state: setBookmark adds or removes the clip through the clip service,
 * and loadClipInfo asks the API asynchronously whether the user has clipped the article and passes
 * the answer to the ClipStateView. Request failures are only logged; the view is not told about
 * them.
 */
package app.clip.presenter;

import app.api.ApiService;
import app.clip.service.ClipService;
import app.clip.view.ClipInfoView;
import app.clip.view.ClipStateView;

import press.laurier.app.clip.model.ClipInformationBase;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class ClipInfoPresenter implements ClipInfoView {
    private final ClipStateView clipInfoView;
    private final ApiService clipApi;
    private final ClipService clipRepository;

    public ClipInfoPresenter(ClipStateView articleView, ApiService clipApi, ClipService clipRepository) {
        this.clipInfoView = articleView;
        this.clipApi = clipApi;
        this.clipRepository = clipRepository;
    }

    @Override
    public void setBookmark(String siteNo, String siteId, String nlabel, Boolean isBookmarked) {
        // isBookmarked is a boxed Boolean, so a null value throws NullPointerException when
        // unboxed here.
        if (isBookmarked) {
            clipRepository.addClip(siteNo, siteId, nlabel);
        } else {
            clipRepository.deleteClip(siteNo, siteId, nlabel);
        }
    }

    @Override
    public void loadClipInfo(String sessionId, String newscode, String displayDate) {
        Call<ClipInformationBase> clipInfoApi = clipApi.clipInfo(sessionId, newscode, displayDate);
        clipInfoApi.enqueue(new Callback<ClipInformationBase>() {
            @Override
            public void onResponse(Call<ClipInformationBase> call, Response<ClipInformationBase> response) {
                // Non-success responses and empty bodies end the callback without any view call,
                // so the view keeps its current clip state.
                if (!response.isSuccessful()) return;
                if (response.body() == null) return;

                // True when the body reports user clip information for this article.
                boolean isBookmarked = response.body().hasUserClipInformation();
                clipInfoView.showUserClipState(isBookmarked);
            }

            @Override
            public void onFailure(Call<ClipInformationBase> call, Throwable t) {
                Timber.e(t);
            }
        });
    }
}
