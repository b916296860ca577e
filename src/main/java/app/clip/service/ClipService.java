/*
 * Adds and removes content clips for a user through the shared ApiClient, in two styles. The void
 * methods enqueue a Retrofit call, ignore the reply and only log failures. The Completable methods
 * hand completion or error back to the caller. The client is stored once in the constructor for
 * the Completable methods, while the void methods fetch ApiClient.getInstance() on every call.
 * Neither style reads the ClipResult body.
 */
package app.clip.service;

import io.reactivex.Completable;

import app.core.data.network.api.ApiClient;
import press.laurier.app.clip.model.ClipResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * <p>
 * コンテンツのクリップをサポートするサービス
 * </p>
 */
public class ClipService {

    /** API クライアント */
    private final ApiClient clipApi;


    public ClipService() {
        clipApi = ApiClient.getInstance();
    }

    /**
     * クリップを追加する
     * @param userId ユーザ ID
     * @param contentType コンテンツ種別
     * @param uniquecode コンテンツ ID
     */
    public void addClip(String userId, String contentType, String uniquecode) {

        // enqueue runs the request asynchronously, so this method returns before the server
        // answers and the caller cannot learn the outcome.
        ApiClient.getInstance().addClip(userId, contentType, uniquecode)
                .enqueue(new Callback<ClipResult>() {
                    @Override
                    public void onResponse(Call<ClipResult> _call, Response<ClipResult> sta) {
                        // 成功時は何もしない
                    }

                    @Override
                    public void onFailure(Call<ClipResult> call, Throwable t) {
                        // Network or conversion failures are logged and not rethrown.
                        Timber.e(t);
                    }
                });
    }

    public Completable addClipCompletable(String userId, String contentType, String uniquecode) {
        // ignoreElement drops the ClipResult, so subscribers see only completion or the error.
        return clipApi.addClipSingle(userId, contentType, uniquecode).ignoreElement();
    }

    /**
     * クリップを削除する
     * @param userId ユーザ ID
     * @param contentType コンテンツ種別
     * @param uniquecode コンテンツ ID
     */
    public void deleteClip(String userId, String contentType, String uniquecode) {
        ApiClient.getInstance().deleteClip(userId, contentType, uniquecode)
                .enqueue(new Callback<ClipResult>() {
                    @Override
                    public void onResponse(Call<ClipResult> _call, Response<ClipResult> sta) {
                        // 成功時は何もしない
                    }

                    @Override
                    public void onFailure(Call<ClipResult> call, Throwable t) {
                        Timber.e(t);
                    }
                });
    }

    public Completable deleteClipCompletable(String userId, String contentType, String uniquecode) {
        return clipApi.deleteClipSingle(userId, contentType, uniquecode).ignoreElement();
    }

}
