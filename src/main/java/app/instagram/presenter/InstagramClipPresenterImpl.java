/*
 * Toggles a user's clip on one piece of content and reports the clip status to a view. toggleClip
 * only delegates to the clip service and gives the view no feedback. loadClipStatus queries the
 * API asynchronously and updates the view only when a successful response carries a body.
 */
package app.instagram.presenter;

import app.api.ApiService;
import app.clip.service.ClipService;
import app.instagram.contract.ClipStatusView;
import app.instagram.contract.InstagramClipPresenter;

import press.laurier.app.clip.model.ClipInformationBase;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class InstagramClipPresenterImpl implements InstagramClipPresenter {

    private final ClipStatusView view;
    private final ApiService api;
    private final ClipService clipService;

    public InstagramClipPresenterImpl(ClipStatusView view, ApiService api, ClipService clipService) {
        this.view = view;
        this.api = api;
        this.clipService = clipService;
    }

    @Override
    public void toggleClip(String userId, String type, String contentId, Boolean clip) {
        // clip is a boxed Boolean, so it must be non-null; unboxing null here throws
        // NullPointerException.
        if (clip) {
            clipService.addClip(userId, type, contentId);
        } else {
            clipService.deleteClip(userId, type, contentId);
        }
    }

    @Override
    public void loadClipStatus(String userId, String type, String contentId) {
        api.clipInfo(userId, type, contentId).enqueue(new Callback<ClipInformationBase>() {
            @Override
            public void onResponse(Call<ClipInformationBase> call, Response<ClipInformationBase> response) {
                // Non-2xx responses return silently, with no log and no view update.
                if (!response.isSuccessful()) {
                    return;
                }

                if (response.body() != null) {
                    boolean clipStatus = response.body().hasUserClipInformation();
                    view.showClipStatus(clipStatus);
                }
            }

            @Override
            public void onFailure(Call<ClipInformationBase> call, Throwable throwable) {
                // Failures are only logged, and the view keeps its previous clip status.
                Timber.e(throwable);
            }
        });

    }
}
